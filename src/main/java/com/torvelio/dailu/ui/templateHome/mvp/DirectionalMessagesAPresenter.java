/*
 * Drives three requests through a DirectionalMessagesAModel created in the constructor: loading
 * marketing data, quoting a count and amount for a selection of four filter strings, and paying
 * for that selection. Each request runs only when isVMNotNull() returns true, registers its
 * Disposable with addRxManager and hands the bean or the error message to the view. Loading and
 * paying show a dialog from subscription until a callback dismisses it, while the quote shows
 * none.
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

public class DirectionalMessagesAPresenter extends SuperPresenter<DirectionalMessagesAConTract.View, DirectionalMessagesAConTract.Repository> implements DirectionalMessagesAConTract.Preseneter {


    public DirectionalMessagesAPresenter(DirectionalMessagesAConTract.View view) {
        setVM(view, new DirectionalMessagesAModel());
    }

    @Override
    public void getDirectionalMarketing() {
        if (isVMNotNull()) {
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
    }

    @Override
    public void smsNumAndAmount(String group_str, String circle_id_str, String activity_str, String category_id_str) {
        if (isVMNotNull()) {
            // All four keys are put even when a value is null. pay repeats these four keys with
            // the same names, so renaming one means changing both methods.
            Map<String, String> map = new HashMap<>();
            map.put("group_str", group_str);
            map.put("circle_id_str", circle_id_str);
            map.put("activity_str", activity_str);
            map.put("category_id_str", category_id_str);
            mModel.smsNumAndAmount(map, new RxObserver<NumAndAmount>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    // Unlike the other two requests, this one shows no dialog, so neither callback
                    // below dismisses one.
                    addRxManager(d);
                }

                @Override
                protected void _onNext(NumAndAmount bean) {
                    mView.smsNumAndAmountSuc(bean);
                }

                @Override
                protected void _onError(String msg) {
                    mView.showErrorMsg(msg);
                }
            });
        }
    }

    @Override
    public void pay(String payment, String relation_id, String group_str, String circle_id_str, String activity_str, String category_id_str, String type) {
        // Returns at once when isVMNotNull() is false, with no map built and no callback to the
        // view.
        if (!isVMNotNull()) return;
        Map<String, String> map = new HashMap<>();
        map.put("payment", payment);
        map.put("relation_id", relation_id);
        map.put("group_str", group_str);
        map.put("circle_id_str", circle_id_str);
        map.put("activity_str", activity_str);
        map.put("category_id_str", category_id_str);
        // The map holds seven keys, each put even when its value is null: payment, relation_id,
        // type and the four filters also sent by smsNumAndAmount.
        map.put("type", type);

        mModel.pay(map, new RxObserver<PayResultBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(PayResultBean bean) {
                mView.paySuc(bean);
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
