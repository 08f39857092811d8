/*
 * Sends the create-activity map to the API service's createActivities call, runs the reply through
 * RxResult.handleResult() and delivers the outcome to the caller's observer; nothing is kept here.
 */
package com.torvelio.dailu.ui.templatePlaza.mvp;

import com.torvelio.dailu.api.Api;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.List;
import java.util.Map;

public class PlazaCreateActivitiesAModel implements PlazaCreateActivitiesAConTract.Repository {

    @Override
    public void createActivities(Map<String, String> map, RxObserver<List<String>> observer) {
        Api.getInstance().mApiService.createActivities(map).compose(RxResult.<List<String>>handleResult())
                .subscribe(observer);
    }
}
