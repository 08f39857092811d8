/*
 * Repository for the plaza list. Both methods send the caller's map to the matching API service
 * call, pass the reply through RxResult.handleResult() with the element type spelled out, and
 * subscribe the caller's observer.
 */
package com.torvelio.dailu.ui.templatePlaza.mvp;

import com.torvelio.dailu.api.Api;
import com.torvelio.dailu.ui.templatePlaza.bean.PlazaListFBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.List;
import java.util.Map;

public class PlazaListFModel implements PlazaListFConTract.Repository {


    @Override
    public void getPlazaList(Map<String, String> map, RxObserver<List<PlazaListFBean.DataBean>> observer) {
        Api.getInstance().mApiService.getPlazaList(map)
                .compose(RxResult.<List<PlazaListFBean.DataBean>>handleResult())
                .subscribe(observer);
    }

    @Override
    public void suspendActivities(Map<String, String> map, RxObserver<List<String>> observer) {
        // The suspend result is a plain string list and reaches the presenter's observer as
        // handleResult emits it.
        Api.getInstance().mApiService.suspendActivities(map)
                .compose(RxResult.<List<String>>handleResult())
                .subscribe(observer);
    }
}
