/*
 * Repository that calls the same getNumAndNumber endpoint as GoodsManageListAModel, routes it
 * through RxResult.handleResult() and subscribes the caller's observer, keeping no state.
 */
package com.torvelio.dailu.ui.templateGoodsManage.mvp;

import com.torvelio.dailu.api.Api;
import com.torvelio.dailu.ui.templateGoodsManage.bean.GoodsNumBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class GoodsManageSelectPutawayAModel implements GoodsManageSelectPutawayAConTract.Repository {


    @Override
    public void getNumAndNumber(RxObserver<GoodsNumBean> observer) {
        Api.getInstance().mApiService.getNumAndNumber()
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

}
