/*
 * Repository that fetches the GoodsNumBean from the shared Api service, passes the stream through
 * RxResult.handleResult() and subscribes the given observer; it keeps no state.
 */
package com.torvelio.dailu.ui.templateGoodsManage.mvp;

import com.torvelio.dailu.api.Api;
import com.torvelio.dailu.ui.templateGoodsManage.bean.GoodsNumBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class GoodsManageListAModel implements GoodsManageListAConTract.Repository {

    @Override
    public void getNumAndNumber(RxObserver<GoodsNumBean> observer) {
        Api.getInstance().mApiService.getNumAndNumber()
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

}
