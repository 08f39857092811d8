/*
 * Loads the recommended-tutorial list for its view through a new RunTutorialAModel bound in the
 * constructor. The request runs without a dialog. Its Disposable goes to addRxManager, the list
 * goes to recommendedOperationSuc, and any failure message goes to showErrorMsg.
 */
package com.torvelio.dailu.ui.templateHome.mvp;

import com.torvelio.dailu.ui.templateHome.bean.RunTutorialABean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class RunTutorialAPresenter extends SuperPresenter<RunTutorialAConTract.View, RunTutorialAConTract.Repository> implements RunTutorialAConTract.Preseneter {

    public RunTutorialAPresenter(RunTutorialAConTract.View view) {
        setVM(view, new RunTutorialAModel());
    }


    @Override
    public void recommendedOperation() {
        // When isVMNotNull() is false the load is skipped entirely and the view is never called
        // back.
        if (!isVMNotNull()) {
            return;
        }
        mModel.recommendedOperation(new RxObserver<List<RunTutorialABean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
            }

            @Override
            protected void _onNext(List<RunTutorialABean> bean) {
                mView.recommendedOperationSuc(bean);
            }

            @Override
            protected void _onError(String msg) {
                mView.showErrorMsg(msg);
            }
        });

    }
}
