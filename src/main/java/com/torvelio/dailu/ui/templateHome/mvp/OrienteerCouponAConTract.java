package com.torvelio.dailu.ui.templateHome.mvp;

import com.torvelio.dailu.ui.templateHome.bean.DirectionalMessagesABean;
import com.torvelio.dailu.ui.templateHome.bean.NumAndAmount;
import com.torvelio.dailu.ui.templateHome.bean.PayResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

/**
 * Mirrors the method shapes of DirectionalMessagesAConTract, except that the quote is
 * couponNumAndAmount and the view's method of that name takes the NumAndAmount result. Marketing
 * data still arrives as DirectionalMessagesABean and the payment result as PayResultBean. The
 * repository takes the presenter's string arguments already packed into a map.
 */
public interface OrienteerCouponAConTract {

    interface View extends BaseView {
        void getDirectionalMarketingSuc(DirectionalMessagesABean bean);

        void couponNumAndAmount(NumAndAmount bean);

        void paySuc(PayResultBean bean);
    }

    interface Preseneter extends BasePresenter {
        void getDirectionalMarketing();

        void couponNumAndAmount(String group_str, String circle_id_str, String activity_str, String category_id_str);

        void pay(String payment, String relation_id, String group_str, String circle_id_str, String activity_str, String category_id_str, String type);
    }

    interface Repository extends BaseModel {
        void getDirectionalMarketing(RxObserver<DirectionalMessagesABean> observer);

        void couponNumAndAmount(Map<String, String> map, RxObserver<NumAndAmount> observer);

        void pay(Map<String, String> map, RxObserver<PayResultBean> observer);
    }
}
