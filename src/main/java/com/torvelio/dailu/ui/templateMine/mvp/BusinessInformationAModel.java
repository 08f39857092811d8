/*
 * Performs the three business-profile requests against the shared Api service. Each call composes
 * the reply with RxResult.handleResult for its own result type and subscribes the observer the
 * presenter passes in. The class has no fields, so each call just builds and subscribes a new
 * chain.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.api.Api;
import com.torvelio.dailu.ui.templateMine.bean.BusinessInformationABean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class BusinessInformationAModel implements BusinessInformationAConTract.Repository {
    @Override
    public void editBusinessPage(RxObserver<BusinessInformationABean> observer) {
        Api.getInstance().mApiService.editBusinessPage()
                .compose(RxResult.<BusinessInformationABean>handleResult())
                //使用handleResult进行预处理
                //若是非正常返回的数据，会回调到下面的_onError中
                .subscribe(observer);
    }

    @Override
    public void updateBusinessInfo(Map<String, String> map, RxObserver<List> observer) {
        // The update reply is typed as a raw List, but the presenter never reads its contents and
        // treats its arrival alone as success.
        Api.getInstance().mApiService.updateBusinessInfo(map)
                .compose(RxResult.<List>handleResult())
                //使用handleResult进行预处理
                //若是非正常返回的数据，会回调到下面的_onError中
                .subscribe(observer);
    }

    @Override
    public void uploadImgs(Map<String, RequestBody> map, RxObserver<List<String>> observer) {
        Api.getInstance().mApiService.uploadImgs(map)
                .compose(RxResult.<List<String>>handleResult())
                //使用handleResult进行预处理
                //若是非正常返回的数据，会回调到下面的_onError中
                .subscribe(observer);
    }
}
