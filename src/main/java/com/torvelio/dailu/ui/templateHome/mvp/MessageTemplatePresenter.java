/*
 * Requests the message template list through a MessageTemplateModel, which the constructor sets up
 * with the view, and hands the list or the error message to the view.
 */
package com.torvelio.dailu.ui.templateHome.mvp;

import com.torvelio.dailu.ui.templateHome.bean.MessageTemplateBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MessageTemplatePresenter extends SuperPresenter<MessageTemplateConTract.View, MessageTemplateConTract.Repository> implements MessageTemplateConTract.Preseneter {


    public MessageTemplatePresenter(MessageTemplateConTract.View view) {
        setVM(view, new MessageTemplateModel());
    }

    @Override
    public void getMessageTemplate() {
        // When isVMNotNull() returns false, nothing is requested and the view gets no callback.
        if (isVMNotNull()) {
            mModel.getMessageTemplate(new RxObserver<List<MessageTemplateBean>>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    // The dialog shown here is dismissed in both callbacks below, each time after
                    // the view has been told.
                    showDialog();
                }

                @Override
                protected void _onNext(List<MessageTemplateBean> bean) {
                    mView.getMessageTemplateSuc(bean);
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
