/*
 * Sends the three coupon-screen requests through the shared Api service and routes each result to
 * the caller's observer. The presenter builds any parameter map, and this class only forwards it.
 * Each method subscribes inside the call and returns nothing, so results reach the caller only
 * through the observer.
 */
package com.torvelio.dailu.ui.templateHome.mvp;

import com.torvelio.dailu.api.Api;
import com.torvelio.dailu.ui.templateHome.bean.DirectionalMessagesABean;
import com.torvelio.dailu.ui.templateHome.bean.NumAndAmount;
import com.torvelio.dailu.ui.templateHome.bean.PayResultBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class OrienteerCouponAModel implements OrienteerCouponAConTract.Repository {

    @Override
    public void getDirectionalMarketing(RxObserver<DirectionalMessagesABean> observer) {
        // Api.getInstance() is looked up on every call, so the class keeps no state of its own.
        Api.getInstance().mApiService.getDirectionalMarketing()
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void couponNumAndAmount(Map<String, String> params, RxObserver<NumAndAmount> observer) {
        Api.getInstance().mApiService.couponNumAndAmount(params)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void pay(Map<String, String> params, RxObserver<PayResultBean> observer) {
        Api.getInstance().mApiService.pay(params)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
