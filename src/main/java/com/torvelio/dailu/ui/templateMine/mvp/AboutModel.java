/*
 * Fetches platform info by calling the platformInfo endpoint on the service of the shared Api
 * instance. The reply goes through RxResult.handleResult and then to the caller's observer, which
 * receives the AboutBean or an error message.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.api.Api;
import com.torvelio.dailu.ui.templateMine.bean.AboutBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class AboutModel  implements AboutConTract.Repository {
    @Override
    public void platformInfo(RxObserver<AboutBean> rxObserver) {
        Api.getInstance()
                .mApiService
                .platformInfo()
                .compose(RxResult.<AboutBean>handleResult()
                        //使用handleResult进行预处理
                        //若是非正常返回的数据，会回调到下面的_onError中
                ).subscribe(rxObserver);
    }
}
