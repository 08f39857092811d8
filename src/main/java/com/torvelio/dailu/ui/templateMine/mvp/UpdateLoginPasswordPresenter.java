/*
 * Sends a login-password change request and reports the outcome to the view. The presenter packs
 * the three password strings into a form map and hands it to UpdateLoginPasswordModel with an
 * RxObserver. A progress dialog stays up from subscription until the observer gets either a result
 * or an error.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateLoginPasswordPresenter extends SuperPresenter<UpdateLoginPasswordConTract.View, UpdateLoginPasswordConTract.Repository> implements UpdateLoginPasswordConTract.Preseneter {

    public UpdateLoginPasswordPresenter(UpdateLoginPasswordConTract.View view) {
        setVM(view, new UpdateLoginPasswordModel());
    }

    @Override
    public void updateLoginPwd(String old_password, String new_password,String confirm_new_password) {
        // When isVMNotNull reports false, the whole request is skipped: no dialog, no callback and
        // no error message reach the view.
        if (isVMNotNull()) {
            Map<String,String> map = new HashMap<>();
            map.put("old_password",old_password);
            map.put("new_password",new_password);
            map.put("confirm_new_password",confirm_new_password);
            mModel.updateLoginPwd(map,new RxObserver<List>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    // The Disposable goes to addRxManager before the dialog opens, so the
                    // subscription is registered even if showing the dialog fails.
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(List bean) {
                    mView.updateLoginPwdSuc();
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
