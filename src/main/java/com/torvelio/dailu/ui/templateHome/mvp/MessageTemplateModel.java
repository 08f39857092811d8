package com.torvelio.dailu.ui.templateHome.mvp;

import com.torvelio.dailu.api.Api;
import com.torvelio.dailu.ui.templateHome.bean.MessageTemplateBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.List;

/**
 * Fetches the message templates from the API service with no parameters, runs the response through
 * RxResult.handleResult() and subscribes the caller's observer to the resulting list.
 */
public class MessageTemplateModel implements MessageTemplateConTract.Repository {

    @Override
    public void getMessageTemplate(RxObserver<List<MessageTemplateBean>> observer) {
        Api.getInstance().mApiService.getMessageTemplate()
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
