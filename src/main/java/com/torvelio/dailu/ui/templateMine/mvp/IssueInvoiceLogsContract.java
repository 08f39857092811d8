/*
 * Declares the roles for fetching the invoice history. The presenter's no-argument call asks the
 * repository, whose observer receives a list of IssueInvoiceLogsBean that the view gets through
 * getIssueInvoiceLogsSuc.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.ui.templateMine.bean.IssueInvoiceLogsBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.List;

public interface IssueInvoiceLogsContract {
    interface View extends BaseView {
        void getIssueInvoiceLogsSuc(List<IssueInvoiceLogsBean> attDatas);
    }

    interface Repository extends BaseModel {
        void getIssueInvoiceLogs(RxObserver<List<IssueInvoiceLogsBean>> observer);
    }

    interface Preseneter extends BasePresenter {
        void getIssueInvoiceLogs();
    }
}
