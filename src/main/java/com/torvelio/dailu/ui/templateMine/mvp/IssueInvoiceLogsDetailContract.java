/*
 * Declares the roles for one invoice history entry: fetching its detail by id, and resending an
 * invoice for an expenses record to an email address. The view has one success callback per
 * request, and failures reach it through the showErrorMsg it inherits from BaseView.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.ui.templateMine.bean.IssueInvoiceLogsDetailBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.List;

public interface IssueInvoiceLogsDetailContract {
    interface View extends BaseView {
        void getIssueInvoiceLogsDetailSuc(IssueInvoiceLogsDetailBean attDatas);
        void resendInvoiceSuc();
    }

    interface Repository extends BaseModel {
        void getIssueInvoiceLogsDetail(String id,RxObserver<IssueInvoiceLogsDetailBean> observer);
        /**
         * Resend results arrive as a raw List whose contents the presenter does not read.
         */
        void resendInvoice(String expenses_record_id,String email,RxObserver<List> observer);
    }

    interface Preseneter extends BasePresenter {
        void getIssueInvoiceLogsDetail(String id);
        void resendInvoice(String expenses_record_id,String email);
    }
}
