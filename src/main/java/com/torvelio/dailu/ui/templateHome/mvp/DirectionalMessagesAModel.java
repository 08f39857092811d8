/*
 * Each method calls the API service method of the same name, passing the map unchanged where there
 * is one, then runs the response through RxResult.handleResult() and subscribes the caller's
 * observer. The class holds no fields, so the three calls depend on no shared state or order.
 */
package com.torvelio.dailu.ui.templateHome.mvp;

import com.torvelio.dailu.api.Api;
import com.torvelio.dailu.ui.templateHome.bean.DirectionalMessagesABean;
import com.torvelio.dailu.ui.templateHome.bean.NumAndAmount;
import com.torvelio.dailu.ui.templateHome.bean.PayResultBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class DirectionalMessagesAModel implements DirectionalMessagesAConTract.Repository {


    @Override
    public void getDirectionalMarketing(RxObserver<DirectionalMessagesABean> observer) {
        Api.getInstance().mApiService.getDirectionalMarketing()
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void smsNumAndAmount(Map<String, String> map, RxObserver<NumAndAmount> observer) {
        // The keys of the presenter-built map become the request parameters as they stand, and the
        // same holds for pay below.
        Api.getInstance().mApiService.smsNumAndAmount(map)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void pay(Map<String, String> map, RxObserver<PayResultBean> observer) {
        Api.getInstance().mApiService.pay(map)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

}
