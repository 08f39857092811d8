/*
 * Sends the two goods-management requests of the select-reservation fragment through the shared
 * Api service and hands each result to the caller's RxObserver. Nothing is returned, so results
 * arrive only through the observer callbacks.
 */
package com.torvelio.dailu.ui.templateGoodsManage.mvp;

import com.torvelio.dailu.api.Api;
import com.torvelio.dailu.ui.templateGoodsManage.bean.GoodsManageEditABean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.List;
import java.util.Map;

/**
 * Describe: 货品管理-选择预约报架商品-fragment=Model
 */

public class GoodsManageSelectPutawayFModel implements GoodsManageSelectPutawayFConTract.Repository {

    /**
     * Subscribes at once, so the request starts as soon as the presenter calls this.
     */
    @Override
    public void reserveShelf(Map<String, String> map, RxObserver<List> observer) {
        Api.getInstance().mApiService.reserveShelf(map)
                .compose(RxResult.<List>handleResult())
                .subscribe(observer);
    }

    @Override
    public void goodsList(Map<String, String> map, RxObserver<List<GoodsManageEditABean>> observer) {
        Api.getInstance().mApiService.goodsList(map)
                .compose(RxResult.<List<GoodsManageEditABean>>handleResult())
                .subscribe(observer);
    }
}
