/*
 * Sends the order detail and verification requests for an order_sn through the shared Api service,
 * passes each through RxResult.handleResult() and subscribes the caller's observer inside the
 * call.
 */
package com.torvelio.dailu.ui.templateHome.mvp;

import com.torvelio.dailu.api.Api;
import com.torvelio.dailu.ui.templateHome.bean.OrderGoodsDetailBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.List;

public class ScanDetailsAModel implements ScanDetailsAConTract.Repository {


    @Override
    public void orderGoodsDetail(String order_sn, RxObserver<OrderGoodsDetailBean> observer) {
        Api.getInstance().mApiService.orderGoodsDetail(order_sn)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void orderGoodsVerification(String order_sn, String type, RxObserver<List> observer) {
        // The type string is forwarded unchanged next to order_sn; this class neither checks nor
        // maps it.
        Api.getInstance().mApiService.orderGoodsVerification(order_sn, type)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

}
