/*
 * Declares the LoginF screen's repository, view and presenter roles, with no methods beyond their
 * base interfaces.
 */
package com.torvelio.dailu.ui.LoginTest.mvp;

import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;

public interface LoginFConTract {
    interface Repository extends BaseModel{

    }

    interface View extends BaseView{

    }

    interface Preseneter extends BasePresenter{

    }
}
