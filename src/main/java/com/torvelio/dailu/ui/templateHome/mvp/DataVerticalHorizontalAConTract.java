package com.torvelio.dailu.ui.templateHome.mvp;

import com.torvelio.dailu.ui.templateHome.bean.DataVerticalHorizontalABean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

/**
 * Declares the statistics request: the presenter takes type, year, month and customize as separate
 * strings, the repository takes them already packed into a string map, and the view receives a
 * single DataVerticalHorizontalABean through dataStatisticsSuc.
 */
public interface DataVerticalHorizontalAConTract {

    interface View extends BaseView {
        void dataStatisticsSuc(DataVerticalHorizontalABean bean);
    }

    interface Preseneter extends BasePresenter {
        void dataStatistics(String type, String year, String month, String customize);
    }

    interface Repository extends BaseModel {
        void dataStatistics(Map<String, String> map, RxObserver<DataVerticalHorizontalABean> observer);
    }

}
