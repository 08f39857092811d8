/*
 * Declares the contract for creating and editing coupons. The Repository sends string maps for
 * create, load-for-edit and update, and the Presenter takes the coupon fields as strings. The View
 * receives a DataBean for create and load, and the raw List for update.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.ui.templateMine.bean.CouponsCreateABean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.List;
import java.util.Map;

public interface CouponsCreateAConTract {
    interface Repository extends BaseModel {
        void createCoupons(Map<String, String> map, RxObserver<CouponsCreateABean.DataBean> observer);
        void editCouponData(Map<String, String> map, RxObserver<CouponsCreateABean.DataBean> observer);
        void updateCoupons(Map<String, String> map, RxObserver<List> observer);

    }

    interface View extends BaseView {
        void createCouponsSucc(CouponsCreateABean.DataBean dataBean);
        void editCouponDataSucc(CouponsCreateABean.DataBean dataBean);
        void updateCouponsSucc(List list);
    }

    interface Preseneter extends BasePresenter {
        void createCoupons(String title, String money, String limit_collar, String condition, String use_start_time, String use_end_time, String is_preferential_use_together);
        void editCouponData(String coupon_id);
        /**
         * Takes the same seven fields as createCoupons, plus the id of the coupon being changed.
         */
        void updateCoupons(String title, String money, String limit_collar, String condition, String use_start_time, String use_end_time, String is_preferential_use_together, String id);

    }

}
