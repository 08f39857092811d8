/*
 * Requests the monthly list for a year through a DataMonthDataAModel and hands the outcome to the
 * view, showing a progress dialog while the request runs.
 */
package com.torvelio.dailu.ui.templateHome.mvp;

import com.torvelio.dailu.ui.templateHome.bean.DataMonthDataABean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class DataMonthDataAPresenter extends SuperPresenter<DataMonthDataAConTract.View, DataMonthDataAConTract.Repository> implements DataMonthDataAConTract.Preseneter {


    public DataMonthDataAPresenter(DataMonthDataAConTract.View view) {
        setVM(view, new DataMonthDataAModel());
    }

    @Override
    public void getMonthlyData(String year) {
        // When isVMNotNull() returns false, the call returns without a request and the view gets
        // no callback.
        if (isVMNotNull()) {
            mModel.getMonthlyData(year, new RxObserver<List<DataMonthDataABean>>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(List<DataMonthDataABean> bean) {
                    // The view receives the list before the dialog is dismissed, and the error
                    // path below keeps the same order through showErrorMsg.
                    mView.getMonthlyDataSuc(bean);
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
