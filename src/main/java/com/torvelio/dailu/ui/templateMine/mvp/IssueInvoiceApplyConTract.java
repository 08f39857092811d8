/*
 * Declares the view, repository and presenter roles for loading records awaiting an invoice. The
 * presenter asks the repository, which reports a list through an RxObserver, and the list reaches
 * the view through its getWaitInvoiceData callback.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.ui.templateMine.bean.IssueInvoiceApplyBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.List;

public interface IssueInvoiceApplyConTract {
    interface View extends BaseView {
        /**
         * Receives the loaded list; the presenter passes it on unchanged.
         */
        void getWaitInvoiceData(List<IssueInvoiceApplyBean> attDatas);
    }

    interface Repository extends BaseModel {
        void getWaitInvoiceData(RxObserver<List<IssueInvoiceApplyBean>> observer);
    }

    interface Preseneter extends BasePresenter {
        void getWaitInvoiceData();
    }
}
