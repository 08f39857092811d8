/*
 * Fetches the invoice history with a no-argument call on the Api service, composes
 * RxResult.handleResult and subscribes the observer supplied by the presenter.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.api.Api;
import com.torvelio.dailu.ui.templateMine.bean.IssueInvoiceLogsBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.List;

public class IssueInvoiceLogsModel implements IssueInvoiceLogsContract.Repository {
    @Override
    public void getIssueInvoiceLogs(RxObserver<List<IssueInvoiceLogsBean>> observer) {
        Api.getInstance().mApiService.getIssueInvoiceLogs().compose(RxResult.handleResult()).subscribe(observer);
    }

}
