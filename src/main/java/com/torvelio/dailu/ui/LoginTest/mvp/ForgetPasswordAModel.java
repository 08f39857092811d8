/*
 * Sends password-reset and SMS-code requests through the shared Api service, passing each response
 * through RxResult.handleResult() before the caller's observer receives it.
 */
package com.torvelio.dailu.ui.LoginTest.mvp;

import com.torvelio.dailu.api.Api;
import com.torvelio.dailu.ui.templateMine.mvp.SecurityCodeBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.List;
import java.util.Map;

public class ForgetPasswordAModel implements ForgetPasswordAConTract.Repository {

    @Override
    public void forgetPassword(Map<String, String> params, RxObserver<List> observer) {
        // Subscribing here is what starts the request.
        Api.getInstance().mApiService.forgetPassword(params).compose(RxResult.handleResult()).subscribe(observer);
    }

    @Override
    public void getSMS(Map<String, String> params, RxObserver<SecurityCodeBean> observer) {
        Api.getInstance().mApiService.getSMS(params).compose(RxResult.handleResult()).subscribe(observer);
    }
}
