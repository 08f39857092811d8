/*
 * Implements both repository calls the same way: pass the arguments to the matching Api service
 * method, compose RxResult.handleResult and subscribe the caller's observer.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.api.Api;
import com.torvelio.dailu.ui.templateMine.bean.IssueInvoiceLogsDetailBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.List;

public class IssueInvoiceLogsDetailModel implements IssueInvoiceLogsDetailContract.Repository {

    @Override
    public void getIssueInvoiceLogsDetail(String id,RxObserver<IssueInvoiceLogsDetailBean> observer) {
        Api.getInstance().mApiService.getIssueInvoiceLogsDetail(id).compose(RxResult.handleResult()).subscribe(observer);
    }

    @Override
    public void resendInvoice(String expenses_record_id, String email, RxObserver<List> observer) {
        // Arguments are passed positionally as received, the record id first and the email second.
        Api.getInstance().mApiService.resendInvoice(expenses_record_id,email).compose(RxResult.handleResult()).subscribe(observer);
    }
}
