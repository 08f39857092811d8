/*
 * Base presenter that holds a view and a model, collects request subscriptions and shows one
 * loading dialog on the view's activity. Subclasses call setVM first, check isVMNotNull before
 * starting work, and register each Disposable with addRxManager. detachVM, which the base Activity
 * or Fragment calls on destroy, cancels those subscriptions, closes the dialog and drops every
 * reference. The presenter can then be reused after a new setVM.
 */
package com.yang.base.mvp;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.yang.base.widgets.dialog.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Desc ：控制层基类，持有视图与数据层，管理请求与加载框
 */

public abstract class SuperPresenter<V extends BaseView, M extends BaseModel> implements BasePresenter {

    protected V mView;
    protected M mModel;

    /**
     * clear(), unlike dispose(), leaves the container usable, so requests added after detachVM are
     * still tracked.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private LoadingDialog mLoadingDialog;

    /**
     * 关联视图与数据层
     */
    protected void setVM(V view, M model) {
        this.mView = view;
        this.mModel = model;
    }

    /**
     * 视图与数据层都存在时才可发起请求
     */
    protected boolean isVMNotNull() {
        return mView != null && mModel != null;
    }

    /**
     * 登记请求，随控制层一起取消
     */
    protected void addRxManager(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    /**
     * 在视图所在的 Activity 上显示加载框
     */
    protected void showDialog() {
        Activity activity = getViewActivity();
        // A dialog on a missing or finishing activity cannot be shown, so the call is ignored.
        if (activity == null || activity.isFinishing())
            return;
        // One dialog per presenter, built again only when the view's activity has changed.
        if (mLoadingDialog == null || mLoadingDialog.getOwnerActivity() != activity)
            mLoadingDialog = new LoadingDialog(activity, null);
        // Prevents showing the same dialog twice when requests overlap.
        if (!mLoadingDialog.isShowing())
            mLoadingDialog.show();
    }

    /**
     * 关闭加载框，没有显示时什么也不做
     */
    protected void dismissDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing())
            mLoadingDialog.dismiss();
    }

    /**
     * 把错误信息交给视图
     */
    protected void showErrorMsg(String msg) {
        if (mView != null)
            mView.showErrorMsg(msg);
    }

    @Override
    public void detachVM() {
        // Requests are cancelled before the view is dropped, so no cancelled callback reaches a
        // half-detached presenter.
        mCompositeDisposable.clear();
        dismissDialog();
        // Dropped so the dialog and its activity are not kept after the page is gone.
        mLoadingDialog = null;
        mView = null;
        mModel = null;
    }

    /**
     * 视图是 Activity 或 Fragment，加载框显示在对应的 Activity 上
     */
    private Activity getViewActivity() {
        // A fragment that is no longer attached returns null here, so no dialog is shown for it.
        if (mView instanceof Activity)
            return (Activity) mView;
        if (mView instanceof Fragment)
            return ((Fragment) mView).getActivity();
        return null;
    }
}
