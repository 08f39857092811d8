/*
 * Declares the contract for the coupon list. The Repository fetches a page of DataBean items from
 * a string map and deletes a coupon by id. The View gets the list, or a bare success signal after
 * a deletion.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.ui.templateMine.bean.CouponsFBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.List;
import java.util.Map;

public interface CouponsFConTract {
    interface Repository extends BaseModel {
        void getCouponList(Map<String, String> map, RxObserver<List<CouponsFBean.DataBean>> observer);
        void destroyCouponForId(String coupon_id, RxObserver<List> observer);
    }

    interface View extends BaseView {
        void getCouponListSucc(List<CouponsFBean.DataBean> list);
        void destroyCouponForIdSuc();

    }

    interface Preseneter extends BasePresenter {
        void getCouponList(String page, String pagesize, String column_type);
        void destroyCouponForId(String coupon_id);

    }

}
