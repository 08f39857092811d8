/*
 * Turns the invoice form fields into a request map and runs it through IssueInvoiceApplyNextModel,
 * reporting the outcome to the view. The constructor binds the view and a new model via setVM.
 * Each request then checks isVMNotNull and subscribes an observer that hands its Disposable to
 * addRxManager and calls showDialog. On either outcome the observer calls the view and then
 * dismissDialog.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IssueInvoiceApplyNextPresenter extends SuperPresenter<IssueInvoiceApplyNextConTract.View, IssueInvoiceApplyNextConTract.Repository>
        implements IssueInvoiceApplyNextConTract.Preseneter {

    public IssueInvoiceApplyNextPresenter(IssueInvoiceApplyNextConTract.View view) {
        setVM(view, new IssueInvoiceApplyNextModel());
    }

    @Override
    public void applyInvoice(String header_type, String invoice_title, String tax_number, String invoice_email,
                             String remark, String address_and_mobile, String bank_and_account, String er_id_str) {
        // Skips the request entirely when isVMNotNull is false, so no map is built and no callback
        // fires.
        if (isVMNotNull()) {
            // Each key is the same text as its parameter name; a null argument is stored as a null
            // value, which HashMap permits.
            Map<String, String> maps = new HashMap<>();
            maps.put("header_type",header_type);
            maps.put("invoice_title",invoice_title);
            maps.put("tax_number",tax_number);
            maps.put("invoice_email",invoice_email);
            maps.put("remark",remark);
            maps.put("address_and_mobile",address_and_mobile);
            maps.put("bank_and_account",bank_and_account);
            maps.put("er_id_str",er_id_str);
            mModel.applyInvoice(maps, new RxObserver<List>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(List result) {
                    // The returned list is ignored; only the fact of success reaches the view.
                    mView.applyInvoiceSuc();
                    dismissDialog();
                }

                @Override
                protected void _onError(String msg) {
                    // dismissDialog is called on this path too, so either outcome pairs with the
                    // showDialog call made in _onSubscribe.
                    mView.showErrorMsg(msg);
                    dismissDialog();
                }
            });
        }
    }
}
