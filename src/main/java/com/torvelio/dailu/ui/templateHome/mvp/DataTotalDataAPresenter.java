/*
 * Requests the total data through a DataTotalDataAModel, which the constructor pairs with the view
 * through setVM, and forwards the bean or the error message to the view while a dialog is shown.
 */
package com.torvelio.dailu.ui.templateHome.mvp;

import com.torvelio.dailu.ui.templateHome.bean.DataTotalDataABean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class DataTotalDataAPresenter extends SuperPresenter<DataTotalDataAConTract.View, DataTotalDataAConTract.Repository> implements DataTotalDataAConTract.Preseneter {


    public DataTotalDataAPresenter(DataTotalDataAConTract.View view) {
        setVM(view, new DataTotalDataAModel());
    }

    @Override
    public void totalData() {
        // When isVMNotNull() returns false, no request is made and the view hears nothing.
        if (isVMNotNull()) {
            mModel.totalData(new RxObserver<DataTotalDataABean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    // The Disposable goes to addRxManager before the dialog appears, and both
                    // callbacks below dismiss the dialog only after informing the view.
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(DataTotalDataABean bean) {
                    mView.totalDataSuc(bean);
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
