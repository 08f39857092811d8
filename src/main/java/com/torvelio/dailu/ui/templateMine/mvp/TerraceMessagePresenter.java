/*
 * Requests one page of messages through TerraceMessageModel, bound with the view by setVM, and
 * forwards the result. Its observer hands the Disposable to addRxManager on subscribe and calls
 * neither showDialog nor dismissDialog. Each page's list or error message goes straight to the
 * view.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.ui.templateMine.bean.TerraceMessageBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class TerraceMessagePresenter extends SuperPresenter<TerraceMessageConTract.View, TerraceMessageConTract.Repository> implements TerraceMessageConTract.Preseneter {
    public TerraceMessagePresenter(TerraceMessageConTract.View view) {
        setVM(view, new TerraceMessageModel());
    }

    @Override
    public void getTerraceMessageList(String page) {
        // A call made while isVMNotNull is false is dropped without any callback.
        if (isVMNotNull()) {
            mModel.getTerraceMessageList(page, new RxObserver<List<TerraceMessageBean>>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                }

                @Override
                protected void _onNext(List<TerraceMessageBean> attDatas) {
                    // Each call delivers just the requested page; any combining of pages is left
                    // to the view.
                    mView.getTerraceMessageListSuc(attDatas);
                }

                @Override
                protected void _onError(String msg) {
                    mView.showErrorMsg(msg);
                }
            });
        }
    }
}
