/*
 * Runs login for LoginAConTract.View. When the view and model are attached, it passes the mobile
 * and password to LoginAModel and shows a dialog until the observer reports either a LoginBean or
 * an error message to the view.
 */
package com.torvelio.dailu.ui.LoginTest.mvp;

import com.torvelio.dailu.ui.templateMain.bean.LoginBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class LoginAPresenter extends SuperPresenter<LoginAConTract.View, LoginAConTract.Repository> implements LoginAConTract.Preseneter {
    public LoginAPresenter(LoginAConTract.View view) {
        setVM(view, new LoginAModel());
    }

    @Override
    public void login(String mobile, String password) {
        if (isVMNotNull()) {
            mModel.login(mobile, password, new RxObserver<LoginBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(LoginBean loginBean) {
                    // The view gets the bean before the dialog is dismissed, so loginSuc runs
                    // while the dialog is still showing.
                    mView.loginSuc(loginBean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    mView.showErrorMsg(message);
                    dismissDialog();
                }
            });
        }
    }
}
