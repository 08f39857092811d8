/*
 * Loads the records awaiting an invoice and forwards them to the view, after setVM binds the view
 * and a new IssueInvoiceApplyModel. getWaitInvoiceData runs only when isVMNotNull holds. On
 * subscribe its observer gives the Disposable to addRxManager and calls showDialog. It then passes
 * the list or the error message to the view before calling dismissDialog.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.ui.templateMine.bean.IssueInvoiceApplyBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class IssueInvoiceApplyPresenter extends SuperPresenter<IssueInvoiceApplyConTract.View, IssueInvoiceApplyConTract.Repository> implements IssueInvoiceApplyConTract.Preseneter {
    public IssueInvoiceApplyPresenter(IssueInvoiceApplyConTract.View view) {
        setVM(view, new IssueInvoiceApplyModel());
    }

    @Override
    public void getWaitInvoiceData() {
        if (isVMNotNull()) {
            mModel.getWaitInvoiceData(new RxObserver<List<IssueInvoiceApplyBean>>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(List<IssueInvoiceApplyBean> attDatas) {
                    // The list goes to the view as received, with no filtering or copying here.
                    mView.getWaitInvoiceData(attDatas);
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
