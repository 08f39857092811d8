/*
 * Declares the roles for changing the login password. The presenter takes the old password and the
 * new one twice, the repository sends them as a string map, and the view is told only of success.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.List;
import java.util.Map;

public interface UpdateLoginPasswordConTract {
    interface View extends BaseView {
        void updateLoginPwdSuc();
    }

    interface Repository extends BaseModel {
        void updateLoginPwd(Map<String,String> maps,RxObserver<List> observer);
    }

    interface Preseneter extends BasePresenter {
        void updateLoginPwd(String old_password,String new_password,String confirm_password);
    }
}
