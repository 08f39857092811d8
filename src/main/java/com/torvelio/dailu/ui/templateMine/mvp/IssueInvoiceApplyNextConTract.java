/*
 * Declares the roles for submitting an invoice request. The presenter takes eight separate
 * strings, the repository takes them as a key-value map, and the view is told only that the
 * submission succeeded, not what came back.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.List;
import java.util.Map;

public interface IssueInvoiceApplyNextConTract {
    interface View extends BaseView {
        void applyInvoiceSuc();
    }

    interface Repository extends BaseModel {
        /**
         * The observer is typed with a raw List, so callers get no element type for the response.
         */
        void applyInvoice(Map<String, String> maps, RxObserver<List> observer);
    }

    interface Preseneter extends BasePresenter {
        void applyInvoice(String header_type, String invoice_title, String tax_number,  String invoice_email,
                          String remark, String address_and_mobile, String bank_and_account, String er_id_str);
    }
}
