/*
 * Fetches the total data from the API service with no parameters, passes the response through
 * RxResult.handleResult() and subscribes the caller's observer to the result.
 */
package com.torvelio.dailu.ui.templateHome.mvp;

import com.torvelio.dailu.api.Api;
import com.torvelio.dailu.ui.templateHome.bean.DataTotalDataABean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class DataTotalDataAModel implements DataTotalDataAConTract.Repository {

    @Override
    public void totalData(RxObserver<DataTotalDataABean> observer) {
        Api.getInstance().mApiService.totalData()
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
