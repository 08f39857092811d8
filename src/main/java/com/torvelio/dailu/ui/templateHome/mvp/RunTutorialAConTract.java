/*
 * Declares the three roles of the recommended-tutorial screen. The presenter starts the load, the
 * repository performs it with an observer of a list of beans, and the view receives that list.
 */
package com.torvelio.dailu.ui.templateHome.mvp;

import com.torvelio.dailu.ui.templateHome.bean.RunTutorialABean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.List;

public interface RunTutorialAConTract {

    interface View extends BaseView {
        void recommendedOperationSuc(List<RunTutorialABean> bean);
    }

    interface Preseneter extends BasePresenter {
        /**
         * Starts the load. Results arrive through View.recommendedOperationSuc.
         */
        void recommendedOperation();
    }

    interface Repository extends BaseModel {

        void recommendedOperation(RxObserver<List<RunTutorialABean>> observer);
    }
}
