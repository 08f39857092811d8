/*
 * Declares empty view, presenter and repository roles for the plaza screen; none adds methods to
 * its base interface.
 */
package com.torvelio.dailu.ui.templatePlaza.mvp;

import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;

public interface PlazaFConTract {

    interface View extends BaseView {

    }

    interface Preseneter extends BasePresenter {

    }

    interface Repository extends BaseModel {

    }

}
