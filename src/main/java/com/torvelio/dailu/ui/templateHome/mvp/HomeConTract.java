package com.torvelio.dailu.ui.templateHome.mvp;

import com.torvelio.dailu.ui.templateHome.bean.HomeBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * Declares the home data request: no arguments go in, the repository delivers one HomeBean to an
 * RxObserver, and the view receives it through getHomeDataSuc.
 */
public interface HomeConTract {


    interface View extends BaseView {
        void getHomeDataSuc(HomeBean bean);
    }

    interface Preseneter extends BasePresenter {
        void getHomeData();
    }

    interface Repository extends BaseModel {
        void getHomeData(RxObserver<HomeBean> observer);

    }

}
