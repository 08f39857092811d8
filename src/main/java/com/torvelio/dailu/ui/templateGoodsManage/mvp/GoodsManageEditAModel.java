/*
 * Implements the repository side of the goods edit screen. Each method takes a request map, an id
 * or nothing, and calls the matching endpoint on the shared Api service. It passes the resulting
 * stream through RxResult.handleResult() and subscribes the caller's RxObserver, so results and
 * errors reach the presenter only through that observer. No state is kept between calls.
 */
package com.torvelio.dailu.ui.templateGoodsManage.mvp;

import com.torvelio.dailu.api.Api;
import com.torvelio.dailu.ui.templateGoodsManage.bean.EditGoodsPageBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class GoodsManageEditAModel implements GoodsManageEditAConTract.Repository {

    /**
     * Sends the fields for a new goods item; the reply is typed as a bare List, and the presenter
     * uses its arrival only as the success signal.
     */
    @Override
    public void createGoods(Map<String, String> map, RxObserver<List> observer) {
        Api.getInstance().mApiService.createGoods(map)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void editGoods(Map<String, String> map, RxObserver<List> observer) {
        Api.getInstance().mApiService.editGoods(map)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void createGoodsPage(RxObserver<EditGoodsPageBean> observer) {
        Api.getInstance().mApiService.createGoodsPage()
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void editGoodsPage(String business_goods_id, RxObserver<EditGoodsPageBean> observer) {
        Api.getInstance().mApiService.editGoodsPage(business_goods_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void uploadImgs(Map<String, RequestBody> map, RxObserver<List<String>> observer) {
        Api.getInstance().mApiService.uploadImgs(map)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

}
