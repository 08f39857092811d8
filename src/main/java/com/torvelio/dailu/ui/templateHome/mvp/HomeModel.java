/*
 * Fetches the home data from the API service with no parameters, runs it through
 * RxResult.handleResult() and subscribes the caller's observer.
 */
package com.torvelio.dailu.ui.templateHome.mvp;

import com.torvelio.dailu.api.Api;
import com.torvelio.dailu.ui.templateHome.bean.HomeBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class HomeModel implements HomeConTract.Repository {

    @Override
    public void getHomeData(RxObserver<HomeBean> observer) {
        Api.getInstance().mApiService.getHomeData()
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
