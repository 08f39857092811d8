package com.torvelio.dailu.ui.templateHome.mvp;

import com.torvelio.dailu.api.Api;
import com.torvelio.dailu.ui.templateHome.bean.DataMonthDataABean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.List;

/**
 * Sends the year unchanged to the API and subscribes the caller's observer to the
 * handled result.
 */
public class DataMonthDataAModel implements DataMonthDataAConTract.Repository {

    @Override
    public void getMonthlyData(String year, RxObserver<List<DataMonthDataABean>> observer) {
        Api.getInstance().mApiService.getMonthlyData(year)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
