/*
 * Declares the count request for the putaway selection screen. The presenter's getNumAndNumber
 * calls the repository method with an RxObserver, and the GoodsNumBean result arrives at the
 * view's getNumAndNumberSuc. It has the same shape as GoodsManageListAConTract.
 */
package com.torvelio.dailu.ui.templateGoodsManage.mvp;

import com.torvelio.dailu.ui.templateGoodsManage.bean.GoodsNumBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface GoodsManageSelectPutawayAConTract {
    interface Repository extends BaseModel {

        void getNumAndNumber(RxObserver<GoodsNumBean> observer);
    }

    interface View extends BaseView {

        void getNumAndNumberSuc(GoodsNumBean bean);
    }

    interface Preseneter extends BasePresenter {

        void getNumAndNumber();
    }
}
