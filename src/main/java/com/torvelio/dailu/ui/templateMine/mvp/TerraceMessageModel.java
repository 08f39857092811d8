/*
 * Fetches one page of messages from the Api service, composes RxResult.handleResult and subscribes
 * the presenter's observer.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.api.Api;
import com.torvelio.dailu.ui.templateMine.bean.TerraceMessageBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.List;

public class TerraceMessageModel implements TerraceMessageConTract.Repository {

    @Override
    public void getTerraceMessageList(String page, RxObserver<List<TerraceMessageBean>> observer) {
        // The page string is sent unchanged, and the second argument is always the fixed string
        // "10".
        Api.getInstance().mApiService.getTerraceMessageList(page,"10").compose(RxResult.handleResult()).subscribe(observer);
    }
}
