/*
 * Declares the roles for loading the business details object. The presenter's call goes to the
 * repository, whose observer receives one BusinessDetailsBean that the view gets through
 * businessDetailsSuc.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.ui.templateMine.bean.BusinessDetailsBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface MineContract {
    interface View extends BaseView {
        void businessDetailsSuc(BusinessDetailsBean attDatas);//企业详情
    }

    interface Repository extends BaseModel {
        void businessDetails(RxObserver<BusinessDetailsBean> observer);
    }

    interface Preseneter extends BasePresenter {
        void businessDetails();
    }
}
