/*
 * Issues the network calls for changing the phone number. Each method takes the form map built by
 * UpdatePhonePresenter and calls the matching method on the shared Api service. It composes the
 * call with RxResult.handleResult, typed to the payload the caller expects, and subscribes the
 * caller's observer.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.api.Api;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.List;
import java.util.Map;

public class UpdatePhoneModel implements UpdatePhoneConTract.Repository {
    @Override
    public void getSMS(Map<String, String> map, RxObserver<SecurityCodeBean> observer) {

        Api.getInstance().mApiService.getSMS(map).compose(RxResult.<SecurityCodeBean>handleResult()).subscribe(observer);

    }

    @Override
    public void changeMobile(Map<String, String> map, RxObserver<List> observer) {
        Api.getInstance().mApiService.changeMobile(map).compose(RxResult.<List>handleResult()).subscribe(observer);

    }
}
