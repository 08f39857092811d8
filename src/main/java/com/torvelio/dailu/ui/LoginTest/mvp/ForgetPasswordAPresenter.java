/*
 * Drives the password-reset screen. Each public call first checks that the view and model are
 * still attached, packs its arguments into a string map, and hands that map to
 * ForgetPasswordAModel with an observer. The observer registers its disposable and shows a dialog
 * while the request runs. On either outcome it reports to the view before dismissing the dialog.
 */
package com.torvelio.dailu.ui.LoginTest.mvp;

import com.torvelio.dailu.ui.templateMine.mvp.SecurityCodeBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForgetPasswordAPresenter extends SuperPresenter<ForgetPasswordAConTract.View, ForgetPasswordAConTract.Repository> implements ForgetPasswordAConTract.Preseneter {
    /**
     * Pairs the given view with a new ForgetPasswordAModel, which is the model the calls below
     * use.
     */
    public ForgetPasswordAPresenter(ForgetPasswordAConTract.View view) {
        setVM(view, new ForgetPasswordAModel());
    }

    @Override
    public void forgetPassword(String code_key, String code, String mobile, String password, String confirm_password) {
        // When the view or model is gone the call does nothing, so no request, dialog or error
        // callback follows.
        if (isVMNotNull()) {
            // Keys are sent exactly as named here; a null argument is stored as a null value,
            // which HashMap allows.
            Map<String, String> params = new HashMap<>();
            params.put("code_key", code_key);
            params.put("code", code);
            params.put("mobile", mobile);
            params.put("password", password);
            params.put("confirm_password", confirm_password);
            mModel.forgetPassword(params, new RxObserver<List>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(List list) {
                    // The returned list is not read; success alone triggers forgetPasswordSuc.
                    mView.forgetPasswordSuc();
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    // Errors arrive as a message string, which goes straight to the view before
                    // the dialog closes.
                    mView.showErrorMsg(message);
                    dismissDialog();
                }
            });
        }
    }

    @Override
    public void getSMS(String mobile) {
        // Same guard as forgetPassword: with no view or model attached, no SMS request is sent.
        if (isVMNotNull()) {
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            mModel.getSMS(params, new RxObserver<SecurityCodeBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(SecurityCodeBean codeBean) {
                    mView.getSMSSuc(codeBean);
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
