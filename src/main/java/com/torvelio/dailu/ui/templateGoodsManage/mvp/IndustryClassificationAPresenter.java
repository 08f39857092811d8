/*
 * Presenter for the industry-classification screen that only binds the given view to a new
 * IndustryClassificationAModel through setVM and adds no request methods.
 */
package com.torvelio.dailu.ui.templateGoodsManage.mvp;

import com.yang.base.mvp.SuperPresenter;

/**
 * Describe: 行业分类-activity=Presenter
 */

public class IndustryClassificationAPresenter extends SuperPresenter<IndustryClassificationAConTract.View, IndustryClassificationAConTract.Repository> implements IndustryClassificationAConTract.Preseneter {

    public IndustryClassificationAPresenter(IndustryClassificationAConTract.View mView) {
        super.setVM(mView, new IndustryClassificationAModel());
    }
}
