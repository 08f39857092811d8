/*
 * Register screen activity: it creates a RegisterAPresenter bound to itself and shows presenter
 * error messages as toasts; it declares no other behaviour.
 */
package com.torvelio.dailu.ui.RegisterTest.activity;

import com.torvelio.dailu.ui.RegisterTest.mvp.RegisterAConTract;
import com.torvelio.dailu.ui.RegisterTest.mvp.RegisterAPresenter;
import com.yang.base.base.BaseActivity;

public class RegisterActivity extends BaseActivity<RegisterAPresenter> implements RegisterAConTract.View{


    /**
     * The presenter keeps this activity as its view for callbacks.
     */
    @Override
    public RegisterAPresenter initPresenter() {
        return new RegisterAPresenter(this);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void requestData() {

    }
}
