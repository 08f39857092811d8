/*
 * Loads the invoice history list for its view through IssueInvoiceLogsModel, which setVM binds
 * along with the view. When subscribed, the observer passes its Disposable to addRxManager and
 * calls showDialog. It then gives the list or the error message to the view and calls
 * dismissDialog.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.ui.templateMine.bean.IssueInvoiceLogsBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class IssueInvoiceLogsPresenter extends SuperPresenter<IssueInvoiceLogsContract.View, IssueInvoiceLogsContract.Repository> implements IssueInvoiceLogsContract.Preseneter {
    public IssueInvoiceLogsPresenter(IssueInvoiceLogsContract.View view) {
        setVM(view, new IssueInvoiceLogsModel());
    }

    @Override
    public void getIssueInvoiceLogs() {
        // This call is made with no isVMNotNull guard, so it relies on mModel and mView being set
        // when it runs.
        mModel.getIssueInvoiceLogs(new RxObserver<List<IssueInvoiceLogsBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(List<IssueInvoiceLogsBean> attDatas) {
                mView.getIssueInvoiceLogsSuc(attDatas);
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
