/*
 * Requests expense logs from the shared Api service with the given map. It composes the reply with
 * RxResult.handleResult typed to a list of ExpenseBean and subscribes the presenter's observer.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.api.Api;
import com.torvelio.dailu.ui.templateMine.bean.ExpenseBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.List;
import java.util.Map;

public class ExpenseModel implements ExpenseConTract.Repository {
    @Override
    public void getExpenseLogs(Map<String, String> map, RxObserver<List<ExpenseBean>> observer) {
        Api.getInstance().mApiService.getExpenseLogs(map)
                .compose(RxResult.<List<ExpenseBean>>handleResult())
                //使用handleResult进行预处理
                //若是非正常返回的数据，会回调到下面的_onError中
                .subscribe(observer);
    }
}
