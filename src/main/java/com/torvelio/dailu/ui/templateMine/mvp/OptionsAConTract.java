/*
 * Declares view, repository and presenter roles with no methods of their own, so they carry only
 * what the base MVP interfaces define.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;

public interface OptionsAConTract {
    interface View extends BaseView {

    }

    interface Repository extends BaseModel {

    }

    interface Preseneter extends BasePresenter {

    }
}
