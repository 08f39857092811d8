/*
 * Declares the three roles for loading platform info. The Repository fetches an AboutBean and
 * reports to an RxObserver, the Presenter starts the fetch, and the View receives the result
 * through platformInfoSuc.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.ui.templateMine.bean.AboutBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface AboutConTract {
    interface Repository extends BaseModel{
        void platformInfo(RxObserver<AboutBean> rxObserver);
    }
    interface View extends BaseView{
        void platformInfoSuc(AboutBean list);
    }
    interface Preseneter extends BasePresenter{
        void platformInfo();

    }

}
