/*
 * Drives the two steps of changing the account's phone number: asking for an SMS code, then
 * submitting the change. Each method builds a form map from its arguments and passes it to
 * UpdatePhoneModel with an RxObserver that forwards the result to the view. Both methods share the
 * same dialog handling: the dialog is shown on subscribe and dismissed on both the success and the
 * error path, with errors going to showErrorMsg.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdatePhonePresenter extends SuperPresenter<UpdatePhoneConTract.View, UpdatePhoneConTract.Repository> implements UpdatePhoneConTract.Preseneter {


    public UpdatePhonePresenter(UpdatePhoneConTract.View view) {
        setVM(view, new UpdatePhoneModel());
    }

    @Override
    public void getSMS(String type, String new_mobile) {
        // When isVMNotNull is false, nothing is sent and the view receives no callback at all.
        if (isVMNotNull()) {
            Map<String,String> map = new HashMap<>();
            // The map keys are the literal form field names the model sends, so renaming a key
            // changes the request itself.
            map.put("type",type);
            map.put("new_mobile",new_mobile);
            mModel.getSMS(map,new RxObserver<SecurityCodeBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    // The subscription is registered through addRxManager before the dialog
                    // appears.
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(SecurityCodeBean bean) {
                    // The SecurityCodeBean reaches the view unchanged, and the view gets it before
                    // the dialog is dismissed.
                    mView.getSMSSuc(bean);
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
    public void changeMobile(String old_mobile_code_key, String old_mobile_code, String new_mobile_code_key, String new_mobile_code, String new_mobile) {

        // This is the same guard as in getSMS: without view and model nothing is sent.
        if (isVMNotNull()) {
            // All five arguments go into the map as they are, including null values; this method
            // checks none of them.
            Map<String,String> map = new HashMap<>();
            map.put("old_mobile_code_key",old_mobile_code_key);
            map.put("old_mobile_code",old_mobile_code);
            map.put("new_mobile_code_key",new_mobile_code_key);
            map.put("new_mobile_code",new_mobile_code);
            map.put("new_mobile",new_mobile);
            mModel.changeMobile(map, new RxObserver<List>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(List bean) {
                    // Only the fact of success is reported; the List payload is dropped.
                    mView.changeMobileSuc();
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
