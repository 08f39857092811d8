/*
 * Declares the view, repository and presenter roles for the special suggestion edit screen; all
 * three are empty and only extend their base interfaces.
 */
package com.torvelio.dailu.ui.templateGoodsManage.mvp;

import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;

public interface GoodsManageEditSpecialSuggestionAConTract {
    interface View extends BaseView {

    }

    interface Repository extends BaseModel {

    }

    interface Preseneter extends BasePresenter {

    }
}
