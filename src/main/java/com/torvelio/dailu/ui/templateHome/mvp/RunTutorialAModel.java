/*
 * Fetches the recommended-tutorial list from the shared Api service, passes it through
 * RxResult.handleResult() and subscribes the caller's observer within the same call, returning
 * nothing and keeping no state.
 */
package com.torvelio.dailu.ui.templateHome.mvp;

import com.torvelio.dailu.api.Api;
import com.torvelio.dailu.ui.templateHome.bean.RunTutorialABean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.List;

public class RunTutorialAModel implements RunTutorialAConTract.Repository {


    @Override
    public void recommendedOperation(RxObserver<List<RunTutorialABean>> observer) {
        Api.getInstance().mApiService.recommendedOperation()
                .compose(RxResult.handleResult())
                .subscribe(observer);

    }
}
