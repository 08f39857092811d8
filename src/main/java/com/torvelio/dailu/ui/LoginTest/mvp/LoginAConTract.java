package com.torvelio.dailu.ui.LoginTest.mvp;

import com.torvelio.dailu.ui.templateMain.bean.LoginBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * Contract for the login screen: login takes the mobile and password as plain strings and yields a
 * LoginBean on success.
 */
public interface LoginAConTract {
    interface Repository extends BaseModel {
        void login(String mobile, String password, RxObserver<LoginBean> observer);
    }

    interface View extends BaseView {
        void loginSuc(LoginBean loginBean);
    }

    interface Preseneter extends BasePresenter {
        void login(String mobile, String password);
    }
}
