/*
 * Presenter that only binds the given view to a new GoodsManageEditSpecialSuggestionAModel through
 * setVM; it declares no requests, so all it offers comes from SuperPresenter.
 */
package com.torvelio.dailu.ui.templateGoodsManage.mvp;

import com.yang.base.mvp.SuperPresenter;

public class GoodsManageEditSpecialSuggestionAPresenter extends SuperPresenter<GoodsManageEditSpecialSuggestionAConTract.View, GoodsManageEditSpecialSuggestionAConTract.Repository> implements GoodsManageEditSpecialSuggestionAConTract.Preseneter {
    public GoodsManageEditSpecialSuggestionAPresenter(GoodsManageEditSpecialSuggestionAConTract.View view) {
        setVM(view, new GoodsManageEditSpecialSuggestionAModel());
    }
}
