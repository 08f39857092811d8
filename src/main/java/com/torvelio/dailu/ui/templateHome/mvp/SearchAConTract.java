/*
 * Declares the search screen's roles. The presenter asks for goods details by order_sn or verifies
 * an order by order_sn and type, the repository runs each request with an observer, and the view
 * receives each result. Verification results come as a raw List with no declared element type.
 */
package com.torvelio.dailu.ui.templateHome.mvp;

import com.torvelio.dailu.ui.templateHome.bean.OrderGoodsDetailBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.List;

public interface SearchAConTract {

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
