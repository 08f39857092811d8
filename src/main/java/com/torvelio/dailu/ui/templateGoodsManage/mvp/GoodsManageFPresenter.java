/*
 * Presenter that only binds the given view to a new GoodsManageFModel through setVM and adds no
 * requests.
 */
package com.torvelio.dailu.ui.templateGoodsManage.mvp;

import com.yang.base.mvp.SuperPresenter;

public class GoodsManageFPresenter extends SuperPresenter<GoodsManageFConTract.View, GoodsManageFConTract.Repository> implements GoodsManageFConTract.Preseneter {
    public GoodsManageFPresenter(GoodsManageFConTract.View view) {
        setVM(view, new GoodsManageFModel());
    }
}
