/*
 * Presenter that requests GoodsNumBean through GoodsManageListAModel and forwards the result to
 * getNumAndNumberSuc, or the error text to showErrorMsg.
 */
package com.torvelio.dailu.ui.templateGoodsManage.mvp;

import com.torvelio.dailu.ui.templateGoodsManage.bean.GoodsNumBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class GoodsManageListAPresenter extends SuperPresenter<GoodsManageListAConTract.View,
        GoodsManageListAConTract.Repository>
        implements GoodsManageListAConTract.Preseneter {

    public GoodsManageListAPresenter(GoodsManageListAConTract.View view) {
        setVM(view, new GoodsManageListAModel());
    }

    /**
     * Runs with no dialog, though the subscription is still handed to addRxManager; if
     * isVMNotNull() fails, nothing is requested and the view gets no callback.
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
