/*
 * Forwards the search screen's detail and verification requests for an order_sn to the shared Api
 * service and passes each through RxResult.handleResult(). It subscribes the caller's observer
 * inside the call, so results arrive only through that observer.
 */
package com.torvelio.dailu.ui.templateHome.mvp;

import com.torvelio.dailu.api.Api;
import com.torvelio.dailu.ui.templateHome.bean.OrderGoodsDetailBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.List;

public class SearchAModel implements SearchAConTract.Repository {

    @Override
    public void orderGoodsDetail(String order_sn, RxObserver<OrderGoodsDetailBean> observer) {
        Api.getInstance().mApiService.orderGoodsDetail(order_sn)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void orderGoodsVerification(String order_sn, String type, RxObserver<List> observer) {
        Api.getInstance().mApiService.orderGoodsVerification(order_sn, type)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

}
