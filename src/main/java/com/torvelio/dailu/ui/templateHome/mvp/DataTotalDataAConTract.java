package com.torvelio.dailu.ui.templateHome.mvp;

import com.torvelio.dailu.ui.templateHome.bean.DataTotalDataABean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * Declares the total-data request: the presenter's totalData takes no arguments, the repository's
 * totalData delivers one DataTotalDataABean to an RxObserver, and the view receives it through
 * totalDataSuc.
 */
public interface DataTotalDataAConTract {

    interface View extends BaseView {
        void totalDataSuc(DataTotalDataABean bean);
    }

    interface Preseneter extends BasePresenter {
        void totalData();
    }

    interface Repository extends BaseModel {
        void totalData(RxObserver<DataTotalDataABean> observer);
    }

}
