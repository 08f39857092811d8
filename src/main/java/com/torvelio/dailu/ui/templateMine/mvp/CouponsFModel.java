/*
 * Issues coupon list and coupon delete requests through the shared Api service, composing each
 * reply with RxResult.handleResult and subscribing the presenter's observer.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.api.Api;
import com.torvelio.dailu.ui.templateMine.bean.CouponsFBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.List;
import java.util.Map;

public class CouponsFModel implements CouponsFConTract.Repository {

    @Override
    public void getCouponList(Map<String, String> map, RxObserver<List<CouponsFBean.DataBean>> observer) {
        Api.getInstance().mApiService.getCouponList(map)
                .compose(RxResult.<List<CouponsFBean.DataBean>>handleResult())
                //使用handleResult进行预处理
                //若是非正常返回的数据，会回调到下面的_onError中
                .subscribe(observer);
    }

    @Override
    public void destroyCouponForId(String coupon_id, RxObserver<List> observer) {
        // The coupon id goes straight to the service as a string, unlike the list call, which
        // takes its parameters in a map.
        Api.getInstance().mApiService.destroyCouponForId(coupon_id)
                .compose(RxResult.<List>handleResult())
                //使用handleResult进行预处理
                //若是非正常返回的数据，会回调到下面的_onError中
                .subscribe(observer);
    }
}
