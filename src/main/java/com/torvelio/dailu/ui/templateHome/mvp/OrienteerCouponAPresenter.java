/*
 * Turns the coupon screen's requests into model calls and delivers each result or error message
 * back to the view. The constructor binds the view to a new OrienteerCouponAModel. Every request
 * first checks isVMNotNull(), then passes its subscription's Disposable to addRxManager. The
 * marketing and payment requests show a dialog while running and dismiss it after success or
 * error, while the coupon count request never touches the dialog.
 */
package com.torvelio.dailu.ui.templateHome.mvp;

import com.torvelio.dailu.ui.templateHome.bean.DirectionalMessagesABean;
import com.torvelio.dailu.ui.templateHome.bean.NumAndAmount;
import com.torvelio.dailu.ui.templateHome.bean.PayResultBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class OrienteerCouponAPresenter extends SuperPresenter<OrienteerCouponAConTract.View, OrienteerCouponAConTract.Repository> implements OrienteerCouponAConTract.Preseneter {

    public OrienteerCouponAPresenter(OrienteerCouponAConTract.View view) {
        setVM(view, new OrienteerCouponAModel());
    }


    @Override
    public void getDirectionalMarketing() {
        // Stops before any request is made when isVMNotNull() is false, so no observer is created
        // and the view gets no callback.
        if (!isVMNotNull()) {
            return;
        }
        mModel.getDirectionalMarketing(new RxObserver<DirectionalMessagesABean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(DirectionalMessagesABean bean) {
                mView.getDirectionalMarketingSuc(bean);
                dismissDialog();
            }

            @Override
            protected void _onError(String msg) {
                mView.showErrorMsg(msg);
                dismissDialog();
            }
        });
    }

    @Override
    public void couponNumAndAmount(String group_str, String circle_id_str, String activity_str, String category_id_str) {
        if (!isVMNotNull()) {
            return;
        }
        // The keys are the names the request sends. HashMap accepts null values, so a null
        // argument is forwarded as a null entry instead of being rejected.
        Map<String, String> params = new HashMap<>();
        params.put("group_str", group_str);
        params.put("circle_id_str", circle_id_str);
        params.put("activity_str", activity_str);
        params.put("category_id_str", category_id_str);
        mModel.couponNumAndAmount(params, new RxObserver<NumAndAmount>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // Only registers the Disposable. This request shows no dialog, so neither of its
                // callbacks dismisses one.
                addRxManager(d);
            }

            @Override
            protected void _onNext(NumAndAmount numAndAmount) {
                mView.couponNumAndAmount(numAndAmount);
            }

            @Override
            protected void _onError(String msg) {
                mView.showErrorMsg(msg);
            }
        });
    }

    @Override
    public void pay(String payment, String relation_id, String group_str, String circle_id_str, String activity_str, String category_id_str, String type) {
        if (!isVMNotNull()) return;
        // Seven entries are sent: the four scoping keys shared with couponNumAndAmount plus
        // payment, relation_id and type, each taken unchanged from the arguments.
        Map<String, String> params = new HashMap<>();
        params.put("payment", payment);
        params.put("relation_id", relation_id);
        params.put("group_str", group_str);
        params.put("circle_id_str", circle_id_str);
        params.put("activity_str", activity_str);
        params.put("category_id_str", category_id_str);
        params.put("type", type);
        mModel.pay(params, new RxObserver<PayResultBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(PayResultBean payResult) {
                mView.paySuc(payResult);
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
