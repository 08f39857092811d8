/*
 * Loads one plaza entry by id through PlazaListDetailsAModel and passes the bean to the view. A
 * dialog shows from subscription until the result or error arrives.
 */
package com.torvelio.dailu.ui.templatePlaza.mvp;

import com.torvelio.dailu.ui.templatePlaza.bean.PlazaListDetailsABean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class PlazaListDetailsAPresenter extends SuperPresenter<PlazaListDetailsAConTract.View, PlazaListDetailsAConTract.Repository> implements PlazaListDetailsAConTract.Preseneter {

    public PlazaListDetailsAPresenter(PlazaListDetailsAConTract.View view) {
        setVM(view, new PlazaListDetailsAModel());
    }

    @Override
    public void getPlazaDetail(String id) {
        // When isVMNotNull fails, no request is made and the view gets no callback at all.
        if (isVMNotNull()) {
            mModel.getPlazaDetail(id, new RxObserver<PlazaListDetailsABean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(PlazaListDetailsABean plazaListDetailsABean) {
                    // The view gets the bean before the dialog is dismissed; _onError follows the
                    // same order with showErrorMsg, so either outcome closes the dialog.
                    mView.getPlazaDetailSuc(plazaListDetailsABean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    mView.showErrorMsg(message);
                    dismissDialog();
                }
            });
        }
    }

}
