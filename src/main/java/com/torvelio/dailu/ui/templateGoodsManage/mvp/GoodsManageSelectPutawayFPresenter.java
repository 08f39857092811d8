/*
 * Builds request parameter maps for reserving shelf goods and for loading a page of goods, passes
 * them to GoodsManageSelectPutawayFModel, and routes each outcome back to the view. The
 * constructor binds the view and a new model through setVM, and later calls rely on them as mView
 * and mModel. Each subscription is handed to addRxManager, and each request is sent only while
 * isVMNotNull holds.
 */
package com.torvelio.dailu.ui.templateGoodsManage.mvp;

import com.torvelio.dailu.ui.templateGoodsManage.bean.GoodsManageEditABean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe: 货品管理-选择预约报架商品-fragment=Presenter
 */

public class GoodsManageSelectPutawayFPresenter extends SuperPresenter<GoodsManageSelectPutawayFConTract.View, GoodsManageSelectPutawayFConTract.Repository> implements GoodsManageSelectPutawayFConTract.Preseneter {

    public GoodsManageSelectPutawayFPresenter(GoodsManageSelectPutawayFConTract.View mView) {
        super.setVM(mView, new GoodsManageSelectPutawayFModel());
    }

    @Override
    public void reserveShelf(String business_goods_id, String sale_date, String number) {
        // When isVMNotNull is false, no request is made and no dialog is shown.
        if (isVMNotNull()) {
            Map<String, String> map = new HashMap<>();
            map.put("business_goods_id", business_goods_id);
            map.put("sale_date", sale_date);
            map.put("number", number);
            mModel.reserveShelf(map, new RxObserver<List>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    // The Disposable goes to addRxManager first, and the dialog shown here is
                    // dismissed in both _onNext and _onError.
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(List strings) {
                    mView.reserveShelf(strings);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    mView.showErrorMsg(message);
                    dismissDialog();
                }
            });
        }
    }

    @Override
    public void goodsList(String type, String page, String keyword) {
        Map<String, String> map = new HashMap<>();
        map.put("column_type", type);
        map.put("page", page);
        // Page size is fixed at "10" whatever the caller passes, so each page request asks for ten
        // goods.
        map.put("pagesize", "10");
        // A null keyword is left out of the map, while an empty string is still sent.
        if (keyword != null) {
            map.put("keyword", keyword);
        }
        if (isVMNotNull()) {
            mModel.goodsList(map, new RxObserver<List<GoodsManageEditABean>>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    // Unlike reserveShelf, the list request shows no loading dialog.
                    addRxManager(d);
                }

                @Override
                protected void _onNext(List<GoodsManageEditABean> goodsManageEditABeans) {
                    mView.goodsListSuc(goodsManageEditABeans);
                }

                @Override
                protected void _onError(String message) {
                    mView.showErrorMsg(message);
                }
            });
        }
    }
}
