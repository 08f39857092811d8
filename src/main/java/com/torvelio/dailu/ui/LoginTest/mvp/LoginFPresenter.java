/*
 * Presenter for the LoginF screen that only pairs the given view with a new LoginFModel.
 */
package com.torvelio.dailu.ui.LoginTest.mvp;

import com.yang.base.mvp.SuperPresenter;

public class LoginFPresenter extends SuperPresenter<LoginFConTract.View, LoginFConTract.Repository> implements LoginFConTract.Preseneter{
    public LoginFPresenter(LoginFConTract.View view) {
        setVM(view,new LoginFModel());
    }
}
