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
 * Declares three requests for one screen: loading the directional marketing data, quoting a count
 * and amount for a selection given as four filter strings, and paying for that selection with
 * payment, relation_id and type added to the same four filters. The view gets one callback per
 * request, and the repository takes the strings already packed into a map.
 */
public interface DirectionalMessagesAConTract {


    interface View extends BaseView {
        void getDirectionalMarketingSuc(DirectionalMessagesABean bean);

        void smsNumAndAmountSuc(NumAndAmount bean);

        void paySuc(PayResultBean bean);

    }

    interface Preseneter extends BasePresenter {
        void getDirectionalMarketing();

        void smsNumAndAmount(String group_str, String circle_id_str, String activity_str, String category_id_str);

        void pay(String payment, String relation_id, String group_str, String circle_id_str, String activity_str, String category_id_str, String type);
    }

    interface Repository extends BaseModel {
        void getDirectionalMarketing(RxObserver<DirectionalMessagesABean> observer);

        void smsNumAndAmount(Map<String, String> map, RxObserver<NumAndAmount> observer);

        void pay(Map<String, String> map, RxObserver<PayResultBean> observer);
    }
}
