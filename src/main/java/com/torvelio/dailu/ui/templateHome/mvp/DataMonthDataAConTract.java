package com.torvelio.dailu.ui.templateHome.mvp;

import com.torvelio.dailu.ui.templateHome.bean.DataMonthDataABean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.List;

/**
 * Contract for the monthly data screen. The presenter takes a year string, and the view
 * receives the resulting list.
 */
public interface DataMonthDataAConTract {


    interface View extends BaseView {
        void getMonthlyDataSuc(List<DataMonthDataABean> bean);
    }

    interface Preseneter extends BasePresenter {
        /**
         * The year is passed on as a string, unchanged.
         */
        void getMonthlyData(String year);
    }

    interface Repository extends BaseModel {
        void getMonthlyData(String year, RxObserver<List<DataMonthDataABean>> observer);
    }

}
