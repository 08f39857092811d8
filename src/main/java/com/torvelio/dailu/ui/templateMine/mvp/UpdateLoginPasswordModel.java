/*
 * Sends the password map through the Api service's updateLoginPwd call, composes
 * RxResult.handleResult and subscribes the given observer with its raw List result.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.api.Api;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.List;
import java.util.Map;

public class UpdateLoginPasswordModel implements UpdateLoginPasswordConTract.Repository {

    @Override
    public void updateLoginPwd(Map<String,String> maps, RxObserver<List> observer) {
        Api.getInstance().mApiService.updateLoginPwd(maps).compose(RxResult.handleResult()).subscribe(observer);
    }
}
