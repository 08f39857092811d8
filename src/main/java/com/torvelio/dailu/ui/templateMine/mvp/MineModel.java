/*
 * Requests the business details from the Api service with no arguments, composes
 * RxResult.handleResult and subscribes the presenter's observer.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.api.Api;
import com.torvelio.dailu.ui.templateMine.bean.BusinessDetailsBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class MineModel implements MineContract.Repository {
    @Override
    public void businessDetails(RxObserver<BusinessDetailsBean> observer) {
        Api.getInstance().mApiService.businessDetails().compose(RxResult.handleResult()).subscribe(observer);
    }
}
