/*
 * Sends the coupon create, load-for-edit and update requests through the shared Api service. Each
 * call composes the reply with RxResult.handleResult typed to its payload and subscribes the
 * presenter's observer. The class holds no fields, so each presenter can create its own without
 * setup.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.api.Api;
import com.torvelio.dailu.ui.templateMine.bean.CouponsCreateABean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.List;
import java.util.Map;

public class CouponsCreateAModel implements CouponsCreateAConTract.Repository {
    @Override
    public void createCoupons(Map<String, String> map, RxObserver<CouponsCreateABean.DataBean> observer) {
        Api.getInstance().mApiService.createCoupons(map)
                .compose(RxResult.<CouponsCreateABean.DataBean>handleResult())
                //使用handleResult进行预处理
                //若是非正常返回的数据，会回调到下面的_onError中
                .subscribe(observer);
    }
    @Override
    public void editCouponData(Map<String, String> map, RxObserver<CouponsCreateABean.DataBean> observer) {
        // The coupon to load is identified inside the map rather than as a separate argument, so
        // the caller chooses the key.
        Api.getInstance().mApiService.editCouponData(map)
                .compose(RxResult.<CouponsCreateABean.DataBean>handleResult())
                //使用handleResult进行预处理
                //若是非正常返回的数据，会回调到下面的_onError中
                .subscribe(observer);
    }

    @Override
    public void updateCoupons(Map<String, String> map, RxObserver<List> observer) {
        Api.getInstance().mApiService.updateCoupons(map)
                .compose(RxResult.<List>handleResult())
                //使用handleResult进行预处理
                //若是非正常返回的数据，会回调到下面的_onError中
                .subscribe(observer);
    }
}
