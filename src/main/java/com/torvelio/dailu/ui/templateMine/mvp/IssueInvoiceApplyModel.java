/*
 * Implements the repository by calling getWaitInvoiceData on the shared Api service, composing
 * RxResult.handleResult into the stream and subscribing the caller's observer, so all result and
 * error handling lives in that observer.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.api.Api;
import com.torvelio.dailu.ui.templateMine.bean.IssueInvoiceApplyBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.List;

public class IssueInvoiceApplyModel implements IssueInvoiceApplyConTract.Repository {
    @Override
    public void getWaitInvoiceData(RxObserver<List<IssueInvoiceApplyBean>> observer) {
        Api.getInstance().mApiService.getWaitInvoiceData().compose(RxResult.handleResult()).subscribe(observer);
    }
}
