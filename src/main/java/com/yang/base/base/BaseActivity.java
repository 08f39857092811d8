/*
 * Base activity for the app's screens. It holds the presenter from initPresenter and releases it,
 * the EventBus registration and the ButterKnife binding in onDestroy. Its shortcuts cover toasts
 * and starting activities with optional extras or a request code. Others fill a shared title bar
 * whose views it finds by id, and close the screen on a swipe from the left edge. Each title bar
 * helper does nothing when the layout lacks its view.
 */
package com.yang.base.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.yang.base.R;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Desc ：Activity 基类。创建顺序：getLayoutId → setContentView → ButterKnife 绑定 →
 * 注册 EventBus（类上有 @BindEventBus 时）→ initPresenter → initView → requestData
 */

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    protected Context mContext;
    private P mPresenter;
    private Unbinder mUnbinder;

    /**
     * Swipe state: mSwipeDownX is -1 when the current touch did not start at the left edge.
     * mSwipeDownY is the touch-down height.
     */
    private boolean mSwipeBackEnable = true; //从左边缘右滑关闭页面
    private float mSwipeDownX = -1;
    private float mSwipeDownY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // This must come before ButterKnife.bind, which looks up views in this content.
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        // Registration comes before initPresenter and initView, so events posted during them are
        // received. EventBus throws on register if the annotated class has no @Subscribe method.
        if (getClass().isAnnotationPresent(BindEventBus.class))
            EventBus.getDefault().register(this);
        // This may be null, and then getPresenter returns null.
        mPresenter = initPresenter();
        // The hook is package-private, so only subclasses in this package, such as
        // BaseActivityRefresh, can override it.
        beforeInitView();
        initView();
        requestData();
    }

    /**
     * 布局与绑定完成、initView 之前；BaseActivityRefresh 在此找到刷新控件
     */
    void beforeInitView() {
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

    @Override
    protected void onDestroy() {
        // The same annotation check as in onCreate, so only registered screens unregister.
        if (getClass().isAnnotationPresent(BindEventBus.class))
            EventBus.getDefault().unregister(this);
        // detachVM is skipped when the screen has no presenter.
        if (mPresenter != null)
            mPresenter.detachVM();
        if (mUnbinder != null)
            mUnbinder.unbind();
        super.onDestroy();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(@StringRes int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        startActivity(buildIntent(cls, bundle));
    }

    public void gotoActivity(Class<?> cls, int requestCode) {
        gotoActivity(cls, null, requestCode);
    }

    /**
     * 结果回到本页面的 onActivityResult
     */
    public void gotoActivity(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(buildIntent(cls, bundle), requestCode);
    }

    private Intent buildIntent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null)
            intent.putExtras(bundle);
        return intent;
    }

    /**
     * 设置标题，返回键关闭页面
     */
    public void setTitleBar(String title) {
        setTitleBar(title, true);
    }

    /**
     * @param backFinish false 时不给返回键设置点击事件，由页面自己处理
     */
    public void setTitleBar(String title, boolean backFinish) {
        setTitleBarTitle(title);
        // back stays without a listener when backFinish is false or the layout has no back view.
        View back = findViewById(R.id.title_bar_back);
        if (backFinish && back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void setTitleBarTitle(String title) {
        TextView tv = findViewById(R.id.title_bar_title);
        if (tv != null)
            tv.setText(title);
    }

    public void setTitleBarRightShow(boolean show) {
        setViewVisible(R.id.title_bar_right_tv, show);
    }

    /**
     * 只改文字，不改变是否显示
     */
    public void setTitleBarRightText(String text) {
        TextView tv = findViewById(R.id.title_bar_right_tv);
        if (tv != null)
            tv.setText(text);
    }

    public void setTitleBarRightImgShow(boolean show) {
        setViewVisible(R.id.title_bar_right_img, show);
    }

    public void setTitleBarRightImg(@DrawableRes int resId) {
        ImageView iv = findViewById(R.id.title_bar_right_img);
        if (iv != null)
            iv.setImageResource(resId);
    }

    private void setViewVisible(int viewId, boolean show) {
        View view = findViewById(viewId);
        if (view != null)
            view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 关闭侧滑返回（如首页）
     */
    public void disableSwipeBack() {
        mSwipeBackEnable = false;
    }

    /**
     * 侧滑返回：从屏幕左边缘开始、横向滑过三分之一屏宽时关闭页面
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mSwipeBackEnable) {
            // The edge is 20dp. At density 3.0, a touch must start left of 60px to count as a
            // swipe.
            float edge = 20 * getResources().getDisplayMetrics().density;
            int width = getResources().getDisplayMetrics().widthPixels;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // A touch away from the edge stores -1, which makes the check on release fail.
                    mSwipeDownX = ev.getX() < edge ? ev.getX() : -1;
                    mSwipeDownY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    float dx = ev.getX() - mSwipeDownX;
                    // On a 1080px-wide screen, a swipe from x=10 must travel more than 360px right
                    // and farther across than up or down. For example, 400px right and 150px down
                    // closes the screen.
                    if (mSwipeDownX >= 0 && dx > width / 3f && dx > Math.abs(ev.getY() - mSwipeDownY)) {
                        mSwipeDownX = -1;
                        finish();
                    }
                    break;
            }
        }
        // The event is still passed on, so views under the finger see the swipe as well.
        return super.dispatchTouchEvent(ev);
    }
}
