package com.torvelio.dailu.ui.templatePlaza.mvp;

import com.torvelio.dailu.api.Api;
import com.torvelio.dailu.ui.templatePlaza.bean.PlazaListDetailsABean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class PlazaListDetailsAModel implements PlazaListDetailsAConTract.Repository {
    @Override
    public void getPlazaDetail(String id, RxObserver<PlazaListDetailsABean> observer) {
        // id is passed straight to the API call, not wrapped in a map like the other
        // requests.
        Api.getInstance().mApiService.getPlazaDetail(id)
                .compose(RxResult.<PlazaListDetailsABean>handleResult())
                .subscribe(observer);
    }
}
