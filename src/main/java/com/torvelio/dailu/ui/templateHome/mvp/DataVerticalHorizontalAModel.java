/*
 * Sends the prepared parameter map unchanged to the API service's dataStatistics call, passes the
 * response through RxResult.handleResult() and subscribes the caller's observer to the result.
 */
package com.torvelio.dailu.ui.templateHome.mvp;

import com.torvelio.dailu.api.Api;
import com.torvelio.dailu.ui.templateHome.bean.DataVerticalHorizontalABean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class DataVerticalHorizontalAModel implements DataVerticalHorizontalAConTract.Repository {

    @Override
    public void dataStatistics(Map<String, String> map, RxObserver<DataVerticalHorizontalABean> observer) {
        Api.getInstance().mApiService.dataStatistics(map)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
