/*
 * Joins the main screen's view to a LoginModel, both handed to setVM in the constructor. Each
 * request runs only while isVMNotNull holds, gives the model an RxObserver, and passes the
 * Disposable to addRxManager as soon as the subscription starts. oaLogin and fileUpload keep a
 * loading dialog open for the call and show the message on failure. versionUpdating shows no
 * dialog and forwards the bean or error straight to the view.
 */
package com.torvelio.dailu.ui.templateMain.presenter;

import com.torvelio.dailu.ui.templateMain.bean.LoginBean;
import com.torvelio.dailu.ui.templateMain.bean.VersionBean;
import com.torvelio.dailu.ui.templateMain.contract.MainContract;
import com.torvelio.dailu.ui.templateMain.model.LoginModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class MainPresenter extends SuperPresenter<MainContract.View, LoginModel> implements MainContract.Presenter {
    public MainPresenter(MainContract.View view) {
        setVM(view, new LoginModel());
    }

    @Override
    public void login(String mobile, String password) {
    }

    @Override
    public void oaLogin(String mobile, String password) {
        // mModel and the view callbacks are used only behind this check.
        if (isVMNotNull()) {
            mModel.oaLogin(mobile, password, new RxObserver<LoginBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    // The Disposable goes to addRxManager so the presenter tracks this
                    // subscription, and only then is the loading dialog shown.
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(LoginBean bean) {
                    dismissDialog();
                }

                @Override
                protected void _onError(String msg) {
                    // dismissDialog runs on both the success and the error path, so the dialog
                    // opened in _onSubscribe closes either way.
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }

    @Override
    public void fileUpload(File file) {
        if (isVMNotNull()) {
            mModel.fileUpload(file, new RxObserver<LoginBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(LoginBean bean) {
                    dismissDialog();
                }

                @Override
                protected void _onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }

    @Override
    public void versionUpdating() {
        // No dialog is shown or closed here. Success goes to versionUpdatingSuc, which itself
        // decides whether to prompt, and failure goes to showErrorMsg.
        if (isVMNotNull()) {
            mModel.versionUpdating(new RxObserver<VersionBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                }

                @Override
                protected void _onNext(VersionBean bean) {
                    mView.versionUpdatingSuc(bean);
                }

                @Override
                protected void _onError(String msg) {
                    mView.showErrorMsg(msg);
                }
            });
        }
    }
}
