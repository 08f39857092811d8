/*
 * Sends the prepared map through the Api service's applyInvoice call, composes
 * RxResult.handleResult and subscribes the given observer; the map is passed on as received.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.api.Api;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.List;
import java.util.Map;

public class IssueInvoiceApplyNextModel implements IssueInvoiceApplyNextConTract.Repository {

    @Override
    public void applyInvoice(Map<String, String> maps, RxObserver<List> observer) {
        Api.getInstance().mApiService.applyInvoice(maps).compose(RxResult.handleResult()).subscribe(observer);
    }
}
