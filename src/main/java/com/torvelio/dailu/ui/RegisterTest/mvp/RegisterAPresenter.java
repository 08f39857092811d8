/*
 * Presenter for the register screen that only pairs the given view with a new RegisterAModel.
 */
package com.torvelio.dailu.ui.RegisterTest.mvp;

import com.yang.base.mvp.SuperPresenter;

public class RegisterAPresenter extends SuperPresenter<RegisterAConTract.View, RegisterAConTract.Repository> implements RegisterAConTract.Preseneter {
    public RegisterAPresenter(RegisterAConTract.View view) {
        setVM(view, new RegisterAModel());
    }
}
