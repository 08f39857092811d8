package com.torvelio.dailu.ui.templateHome.mvp;

import com.torvelio.dailu.ui.templateHome.bean.MessageTemplateBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.List;

/**
 * Declares the message template request: it takes no arguments, the repository delivers a list of
 * MessageTemplateBean to an RxObserver, and the view receives the whole list through
 * getMessageTemplateSuc.
 */
public interface MessageTemplateConTract {

    interface View extends BaseView {
        void getMessageTemplateSuc(List<MessageTemplateBean> list);
    }

    interface Preseneter extends BasePresenter {
        void getMessageTemplate();
    }

    interface Repository extends BaseModel {
        void getMessageTemplate(RxObserver<List<MessageTemplateBean>> observer);

    }

}
