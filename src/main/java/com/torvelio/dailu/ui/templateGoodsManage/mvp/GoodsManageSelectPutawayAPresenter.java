/*
 * Presenter for the putaway selection screen; it fetches GoodsNumBean through
 * GoodsManageSelectPutawayAModel and hands it to getNumAndNumberSuc, or the error text to
 * showErrorMsg.
 */
package com.torvelio.dailu.ui.templateGoodsManage.mvp;

import com.torvelio.dailu.ui.templateGoodsManage.bean.GoodsNumBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class GoodsManageSelectPutawayAPresenter extends SuperPresenter<GoodsManageSelectPutawayAConTract.View, GoodsManageSelectPutawayAConTract.Repository> implements GoodsManageSelectPutawayAConTract.Preseneter {
    public GoodsManageSelectPutawayAPresenter(GoodsManageSelectPutawayAConTract.View view) {
        setVM(view, new GoodsManageSelectPutawayAModel());
    }

    /**
     * No dialog is shown for this request, and the subscription is registered with addRxManager;
     * if isVMNotNull() fails, the call does nothing and the view hears nothing back.
     */
    @Override
    public void getNumAndNumber() {
        if (isVMNotNull()) {
            mModel.getNumAndNumber(new RxObserver<GoodsNumBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                }

                @Override
                protected void _onNext(GoodsNumBean bean) {
                    mView.getNumAndNumberSuc(bean);
                }

                @Override
                protected void _onError(String msg) {
                    mView.showErrorMsg(msg);
                }
            });
        }
    }

}
