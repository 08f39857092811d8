/*
 * Builds request maps for the coupon editor and forwards the results to the view. createCoupons
 * and updateCoupons put every coupon field under its form key, updateCoupons also adds "id", and
 * editCouponData sends only "coupon_id". Each request runs only when isVMNotNull returns true. Its
 * observer registers the Disposable with addRxManager and passes the success value or error
 * message to the view. Unlike the other request presenters here, none of these methods calls
 * showDialog or dismissDialog.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.ui.templateMine.bean.CouponsCreateABean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponsCreateAPresenter extends SuperPresenter<CouponsCreateAConTract.View, CouponsCreateAConTract.Repository>
        implements CouponsCreateAConTract.Preseneter {
    public CouponsCreateAPresenter(CouponsCreateAConTract.View view) {
        setVM(view, new CouponsCreateAModel());
    }

    @Override
    public void createCoupons(String title, String money, String limit_collar, String condition, String use_start_time,
                              String use_end_time, String is_preferential_use_together) {
        if (isVMNotNull()) {
            // All seven values are sent as strings exactly as given. Nothing here checks that
            // money or the times parse, so formatting is left to the caller.
            Map<String, String> params = new HashMap<>();
            params.put("title", title);
            params.put("money", money);
            params.put("limit_collar", limit_collar);
            params.put("condition", condition);
            params.put("use_start_time", use_start_time);
            params.put("use_end_time", use_end_time);
            params.put("is_preferential_use_together", is_preferential_use_together);
            mModel.createCoupons(params, new RxObserver<CouponsCreateABean.DataBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                }

                @Override
                protected void _onNext(CouponsCreateABean.DataBean couponsCreateABean) {
                    mView.createCouponsSucc(couponsCreateABean);
                }

                @Override
                protected void _onError(String msg) {
                    mView.showErrorMsg(msg);
                }
            });
        }
    }

    @Override
    public void editCouponData(String coupon_id) {
        if (isVMNotNull()) {
            Map<String, String> params = new HashMap<>();
            // Only the id goes into the map, under the key "coupon_id". The reply has the same
            // DataBean type that createCoupons yields and is passed to editCouponDataSucc.
            params.put("coupon_id", coupon_id);
            mModel.editCouponData(params, new RxObserver<CouponsCreateABean.DataBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                }

                @Override
                protected void _onNext(CouponsCreateABean.DataBean couponsCreateABean) {
                    mView.editCouponDataSucc(couponsCreateABean);
                }

                @Override
                protected void _onError(String msg) {
                    mView.showErrorMsg(msg);
                }
            });
        }
    }

    @Override
    public void updateCoupons(String title, String money, String limit_collar, String condition, String use_start_time, String use_end_time, String is_preferential_use_together, String id) {
        if (isVMNotNull()) {
            Map<String, String> params = new HashMap<>();
            params.put("title", title);
            params.put("money", money);
            params.put("limit_collar", limit_collar);
            params.put("condition", condition);
            params.put("use_start_time", use_start_time);
            params.put("use_end_time", use_end_time);
            params.put("is_preferential_use_together", is_preferential_use_together);
            // The "id" key sets this request apart from createCoupons, whose seven other keys
            // match these one for one.
            params.put("id", id);
            mModel.updateCoupons(params, new RxObserver<List>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                }

                @Override
                protected void _onNext(List list) {
                    // Unlike the business-profile update, the returned list is passed through to
                    // the view.
                    mView.updateCouponsSucc(list);
                }

                @Override
                protected void _onError(String msg) {
                    mView.showErrorMsg(msg);
                }
            });
        }
    }
}
