/*
 * The constructor binds the view to a new TestModel, and getWelfare passes paging values to it
 * with an RxObserver that hands its Disposable to addRxManager and shows a dialog on subscribe,
 * then dismisses that dialog before giving results to the view or showing the error.
 */
package com.torvelio.dailu;

import com.torvelio.dailu.ui.templateUse.bean.WelfareBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class TestPresenter extends SuperPresenter<TestContract.View, TestModel> implements TestContract.Presenter {

    public TestPresenter(TestContract.View view) {
        setVM(view, new TestModel());
    }

    @Override
    public void getWelfare(String pageNum, String pageSize) {
        // Makes no request at all when isVMNotNull returns false.
        if(!isVMNotNull()) return;
        mModel.getWelfare(pageNum, pageSize, new RxObserver<WelfareBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(WelfareBean welfareBean) {
                dismissDialog();
                mView.getWelfareSucc(welfareBean.getResults());
            }

            @Override
            protected void _onError(String message) {
                dismissDialog();
                showErrorMsg(message);
            }
        });
    }
}
