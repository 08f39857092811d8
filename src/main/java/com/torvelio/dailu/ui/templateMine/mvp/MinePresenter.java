/*
 * Loads the business details and passes them to its view, using a MineModel bound by setVM. Unlike
 * the invoice presenters, its observer calls neither showDialog nor dismissDialog. On subscribe it
 * only hands the Disposable to addRxManager, and it then forwards either the bean or the error
 * message.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.ui.templateMine.bean.BusinessDetailsBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class MinePresenter extends SuperPresenter<MineContract.View, MineContract.Repository> implements MineContract.Preseneter {
    public MinePresenter(MineContract.View view) {
        setVM(view, new MineModel());
    }

    @Override
    public void businessDetails() {
        // No request is made when isVMNotNull is false.
        if (isVMNotNull()) {
            mModel.businessDetails(new RxObserver<BusinessDetailsBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                }

                @Override
                protected void _onNext(BusinessDetailsBean attDatas) {
                    mView.businessDetailsSuc(attDatas);
                }

                @Override
                protected void _onError(String msg) {
                    mView.showErrorMsg(msg);
                }
            });
        }
    }
}
