/*
 * Repository for the goods list screen. Both methods call the shared Api service, route the stream
 * through RxResult.handleResult() and subscribe the caller's observer.
 */
package com.torvelio.dailu.ui.templateGoodsManage.mvp;

import com.torvelio.dailu.api.Api;
import com.torvelio.dailu.ui.templateGoodsManage.bean.GoodsManageEditABean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.List;
import java.util.Map;

public class GoodsManageListFModel implements GoodsManageListFConTract.Repository {
    @Override
    public void goodsList(Map<String, String> map, RxObserver<List<GoodsManageEditABean>> observer) {
        Api.getInstance().mApiService.goodsList(map)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    /**
     * The delete reply is typed as a bare List; only its arrival matters to the presenter.
     */
    @Override
    public void deleteGoods(String goods_id, RxObserver<List> observer) {
        Api.getInstance().mApiService.deleteGoods(goods_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

}
