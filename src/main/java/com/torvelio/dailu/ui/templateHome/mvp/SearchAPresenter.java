/*
 * Runs the search screen's two order requests through a new SearchAModel bound in the constructor.
 * Each request checks isVMNotNull() first, registers its Disposable with addRxManager and shows a
 * dialog once subscribed. Success hands the bean or raw List to the view and error hands over the
 * message, and both then dismiss the dialog.
 */
package com.torvelio.dailu.ui.templateHome.mvp;

import com.torvelio.dailu.ui.templateHome.bean.OrderGoodsDetailBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SearchAPresenter extends SuperPresenter<SearchAConTract.View, SearchAConTract.Repository> implements SearchAConTract.Preseneter {

    public SearchAPresenter(SearchAConTract.View view) {
        setVM(view, new SearchAModel());
    }

    @Override
    public void orderGoodsDetail(String order_sn) {
        // A false isVMNotNull() ends the call before any observer or dialog exists, so the view
        // gets no callback at all.
        if (!isVMNotNull()) {
            return;
        }
        mModel.orderGoodsDetail(order_sn, new RxObserver<OrderGoodsDetailBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(OrderGoodsDetailBean bean) {
                mView.orderGoodsDetailSuc(bean);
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
    public void orderGoodsVerification(String order_sn, String type) {
        if (!isVMNotNull()) {
            return;
        }
        mModel.orderGoodsVerification(order_sn, type, new RxObserver<List>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // The dialog appears on subscription, before the reply arrives, and both _onNext
                // and _onError close it.
                addRxManager(d);
                showDialog();

            }

            @Override
            protected void _onNext(List bean) {
                mView.orderGoodsVerificationSuc(bean);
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
