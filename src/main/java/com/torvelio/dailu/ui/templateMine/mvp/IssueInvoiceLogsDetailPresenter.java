/*
 * Drives the invoice detail screen, fetching one entry's detail and resending the invoice by
 * email, both through IssueInvoiceLogsDetailModel. Both methods follow the same shape: a guard on
 * isVMNotNull, and an observer that registers its Disposable with addRxManager and calls
 * showDialog on subscribe. The observer then calls a view callback on success or showErrorMsg on
 * failure, and dismissDialog after either.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.ui.templateMine.bean.IssueInvoiceLogsDetailBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class IssueInvoiceLogsDetailPresenter extends SuperPresenter<IssueInvoiceLogsDetailContract.View, IssueInvoiceLogsDetailContract.Repository> implements IssueInvoiceLogsDetailContract.Preseneter {
    public IssueInvoiceLogsDetailPresenter(IssueInvoiceLogsDetailContract.View view) {
        setVM(view, new IssueInvoiceLogsDetailModel());
    }

    @Override
    public void getIssueInvoiceLogsDetail(String id) {
        if (isVMNotNull()) {
            mModel.getIssueInvoiceLogsDetail(id,new RxObserver<IssueInvoiceLogsDetailBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(IssueInvoiceLogsDetailBean attDatas) {
                    // The detail bean is handed to the view as received.
                    mView.getIssueInvoiceLogsDetailSuc(attDatas);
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
    public void resendInvoice(String expenses_record_id, String email) {
        if (isVMNotNull()) {
            mModel.resendInvoice(expenses_record_id,email, new RxObserver<List>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(List list) {
                    // Only success is reported; the list the service returns is not passed to the
                    // view.
                    mView.resendInvoiceSuc();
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
