/*
 * Connects the About view to AboutModel. The constructor pairs the given view with a new model
 * through setVM, and platformInfo asks the model for data. It shows a dialog on subscribe and
 * hides it after either a result or an error.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.ui.templateMine.bean.AboutBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class AboutPresenter extends SuperPresenter<AboutConTract.View, AboutConTract.Repository>
        implements AboutConTract.Preseneter {

    public AboutPresenter(AboutConTract.View view) {
        setVM(view, new AboutModel());
    }


    @Override
    public void platformInfo() {
        // The request is made only when isVMNotNull returns true; otherwise the call returns
        // without contacting the model.
        if (isVMNotNull()) {
            mModel.platformInfo(new RxObserver<AboutBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(AboutBean introBean) {
                    mView.platformInfoSuc(introBean);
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
