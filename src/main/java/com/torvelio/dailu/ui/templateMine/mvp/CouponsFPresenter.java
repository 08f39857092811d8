/*
 * Loads coupon pages and deletes coupons for the list view. getCouponList packs page, pagesize and
 * column_type into a map and passes the returned list straight to getCouponListSucc without a
 * dialog. destroyCouponForId shows a dialog on subscribe and dismisses it after the view is told
 * of success or error. Both run only when isVMNotNull returns true, and both register their
 * Disposable with addRxManager.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.ui.templateMine.bean.CouponsFBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponsFPresenter extends SuperPresenter<CouponsFConTract.View, CouponsFConTract.Repository>
        implements CouponsFConTract.Preseneter {
    public CouponsFPresenter(CouponsFConTract.View view) {
        setVM(view, new CouponsFModel());
    }

    @Override
    public void getCouponList(String page, String pagesize, String column_type) {
        if (isVMNotNull()) {
            // Paging values travel as strings; for example, page "1" with pagesize "20" sends
            // those two strings unchanged. The presenter keeps no page counter, so the caller
            // tracks which page comes next.
            Map<String, String> map = new HashMap<>();
            map.put("page", page);
            map.put("pagesize", pagesize);
            map.put("column_type", column_type);
            mModel.getCouponList(map, new RxObserver<List<CouponsFBean.DataBean>>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                }

                @Override
                protected void _onNext(List<CouponsFBean.DataBean> couponsFBean) {
                    mView.getCouponListSucc(couponsFBean);
                }

                @Override
                protected void _onError(String msg) {
                    mView.showErrorMsg(msg);
                }
            });
        }
    }

    @Override
    public void destroyCouponForId(String coupon_id) {
        if (isVMNotNull()) {
            mModel.destroyCouponForId(coupon_id, new RxObserver<List>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(List list) {
                    mView.destroyCouponForIdSuc();
                    dismissDialog();
                }

                @Override
                protected void _onError(String msg) {
                    mView.showErrorMsg(msg);
                    dismissDialog();
                }
            });
        }
    }
}
