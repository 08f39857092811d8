package com.torvelio.dailu.ui.LoginTest.mvp;

import com.torvelio.dailu.api.Api;
import com.torvelio.dailu.ui.templateMain.bean.LoginBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts the login form (mobile, password) and hands the result to the caller's observer.
 */
public class LoginAModel implements LoginAConTract.Repository {

    @Override
    public void login(String mobile, String password, RxObserver<LoginBean> observer) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        Api.getInstance().mApiService.login(params).compose(RxResult.handleResult()).subscribe(observer);
    }
}
