/*
 * Base fragment that wires layout inflation, view binding, optional EventBus registration and a
 * presenter into one fixed lifecycle. onCreateView inflates and binds the views. onViewCreated
 * then registers with EventBus, creates the presenter, runs the beforeInitView hook and hands over
 * to the subclass through initView and requestData. onDestroyView undoes the view-scoped work, and
 * onDestroy detaches the presenter. The navigation and toast helpers do nothing once the fragment
 * has no host activity.
 */
package com.yang.base.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.yang.base.annotation.BindEventBus;
import com.yang.base.mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Desc ：Fragment 基类。onCreateView 加载 getLayoutId 并绑定 ButterKnife；onViewCreated 中
 * 注册 EventBus（类上有 @BindEventBus 时）→ initPresenter（只创建一次）→ initView → requestData。
 * 视图销毁时注销 EventBus，Fragment 销毁时释放控制层
 */

public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    protected Context mContext; //所在的 Activity
    private P mPresenter;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored on attach so subclasses have a Context before any view exists.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so onDestroyView can clear the bound view fields.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the same annotation check as onDestroyView, so every register is paired with an
        // unregister for the same view.
        if (getClass().isAnnotationPresent(BindEventBus.class))
            EventBus.getDefault().register(this);
        // The view can be created again, for example when the fragment returns from the back
        // stack, but the presenter is built only once per fragment instance and lives until
        // onDestroy.
        if (mPresenter == null)
            mPresenter = initPresenter();
        // Runs after binding and the presenter, so subclass hooks can use both views and
        // getPresenter().
        beforeInitView();
        initView();
        requestData();
    }

    /**
     * 视图与绑定完成、initView 之前；BaseFragmentRefresh 在此找到刷新控件
     */
    void beforeInitView() {
    }

    @Override
    public void onDestroyView() {
        if (getClass().isAnnotationPresent(BindEventBus.class))
            EventBus.getDefault().unregister(this);
        // Null-checked and reset so a second call, or a view that never bound, does nothing.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // initPresenter may return null, so there may be nothing to detach.
        if (mPresenter != null)
            mPresenter.detachVM();
        super.onDestroy();
    }

    public abstract int getLayoutId();

    /**
     * 可返回 null（页面没有控制层）
     */
    public abstract P initPresenter();

    public abstract void initView();

    public abstract void requestData();

    public P getPresenter() {
        return mPresenter;
    }

    public void showToast(String msg) {
        // getActivity() is null when the fragment is detached, and the toast is then skipped.
        if (getActivity() != null)
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(@StringRes int resId) {
        if (getActivity() != null)
            Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        if (getActivity() != null)
            startActivity(buildIntent(cls, bundle));
    }

    /**
     * 结果回到本 Fragment 的 onActivityResult
     */
    public void gotoActivity(Class<?> cls, Bundle bundle, int requestCode) {
        if (getActivity() != null)
            startActivityForResult(buildIntent(cls, bundle), requestCode);
    }

    private Intent buildIntent(Class<?> cls, Bundle bundle) {
        // Built from the host activity, so callers must check getActivity() first, as every
        // gotoActivity overload does.
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null)
            intent.putExtras(bundle);
        return intent;
    }
}
