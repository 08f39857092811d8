/*
 * Declares this screen's one request across its three roles. The presenter's getNumAndNumber
 * triggers the repository method of the same name, and the result that method's RxObserver
 * receives is delivered to the view's getNumAndNumberSuc.
 */
package com.torvelio.dailu.ui.templateGoodsManage.mvp;

import com.torvelio.dailu.ui.templateGoodsManage.bean.GoodsNumBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface GoodsManageListAConTract {
    interface View extends BaseView {

        void getNumAndNumberSuc(GoodsNumBean bean);
    }

    interface Repository extends BaseModel {


        void getNumAndNumber(RxObserver<GoodsNumBean> observer);
    }

    interface Preseneter extends BasePresenter {

        void getNumAndNumber();
    }
}
