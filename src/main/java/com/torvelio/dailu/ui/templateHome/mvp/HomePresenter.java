/*
 * Requests the home data through a HomeModel, which the constructor pairs with the view, and
 * passes the bean or the error message to the view. No dialog is shown or dismissed around this
 * request.
 */
package com.torvelio.dailu.ui.templateHome.mvp;

import com.torvelio.dailu.ui.templateHome.bean.HomeBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class HomePresenter extends SuperPresenter<HomeConTract.View, HomeConTract.Repository> implements HomeConTract.Preseneter {


    public HomePresenter(HomeConTract.View view) {
        setVM(view, new HomeModel());
    }

    @Override
    public void getHomeData() {
        // When isVMNotNull() returns false, the request is skipped and the view gets no callback.
        if (isVMNotNull()) {
            mModel.getHomeData(new RxObserver<HomeBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                }

                @Override
                protected void _onNext(HomeBean bean) {
                    mView.getHomeDataSuc(bean);
                }

                @Override
                protected void _onError(String msg) {
                    mView.showErrorMsg(msg);
                }
            });
        }
    }
}
