/*
 * Declares the register screen's repository, view and presenter roles, none adding methods to its
 * base interface.
 */
package com.torvelio.dailu.ui.RegisterTest.mvp;

import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;

public interface RegisterAConTract {
    interface Repository extends BaseModel {

    }

    interface View extends BaseView {

    }

    interface Preseneter extends BasePresenter {

    }
}
