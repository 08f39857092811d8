/*
 * Declares empty View, Preseneter and Repository contracts for the industry-classification screen,
 * tying it to the base MVP interfaces with no extra methods.
 */
package com.torvelio.dailu.ui.templateGoodsManage.mvp;

import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;

/**
 * Describe: 行业分类-activity=契约类
 */

public interface IndustryClassificationAConTract {

    interface View extends BaseView {

    }

    interface Preseneter extends BasePresenter {

    }

    interface Repository extends BaseModel {

    }
}
