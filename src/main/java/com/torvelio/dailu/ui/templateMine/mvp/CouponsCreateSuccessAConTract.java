/*
 * Declares empty Repository, View and Presenter roles for the coupon-created screen, adding
 * nothing to the base MVP interfaces.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;

public interface CouponsCreateSuccessAConTract {
    interface Repository extends BaseModel{

    }
    interface View extends BaseView{

    }
    interface Preseneter extends BasePresenter{

    }

}
