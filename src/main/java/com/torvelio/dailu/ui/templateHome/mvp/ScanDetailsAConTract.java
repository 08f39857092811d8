/*
 * Declares the order-scan screen's roles. The presenter takes an order_sn, alone for goods details
 * or with a type for verification. The repository runs each request with an observer, and the view
 * gets each result. Verification results are a raw List, so element types go unchecked at compile
 * time.
 */
package com.torvelio.dailu.ui.templateHome.mvp;

import com.torvelio.dailu.ui.templateHome.bean.OrderGoodsDetailBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.List;

public interface ScanDetailsAConTract {

    interface View extends BaseView {
        void orderGoodsDetailSuc(OrderGoodsDetailBean bean);

        void orderGoodsVerificationSuc(List bean);
    }

    interface Preseneter extends BasePresenter {
        void orderGoodsDetail(String order_sn);

        void orderGoodsVerification(String order_sn, String type);
    }

    interface Repository extends BaseModel {

        void orderGoodsDetail(String order_sn, RxObserver<OrderGoodsDetailBean> observer);

        void orderGoodsVerification(String order_sn, String type, RxObserver<List> observer);

    }
}
