/*
 * Declares the password-reset flow in three roles: the presenter turns form fields into requests,
 * the repository sends them with an RxObserver callback, and the view receives success results or
 * error messages.
 */
package com.torvelio.dailu.ui.LoginTest.mvp;

import com.torvelio.dailu.ui.templateMine.mvp.SecurityCodeBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.List;
import java.util.Map;

public interface ForgetPasswordAConTract {
    interface Repository extends BaseModel {
        /**
         * params carries the form fields by key; the presenter shown does not read the List
         * result.
         */
        void forgetPassword(Map<String, String> params, RxObserver<List> observer);
        void getSMS(Map<String, String> params, RxObserver<SecurityCodeBean> observer);
    }

    interface View extends BaseView {
        void forgetPasswordSuc();
        void getSMSSuc(SecurityCodeBean codeBean);
    }

    interface Preseneter extends BasePresenter {
        void forgetPassword(String code_key, String code, String mobile, String password, String confirm_password);
        void getSMS(String mobile);
    }
}
