/*
 * Presenter for the goods list screen: it builds request parameters, calls GoodsManageListFModel
 * and reports back to the view. Listing runs without a dialog, while deleting shows one from
 * subscribe until success or error. Both register their subscription with addRxManager and send
 * failures to showErrorMsg.
 */
package com.torvelio.dailu.ui.templateGoodsManage.mvp;

import com.torvelio.dailu.ui.templateGoodsManage.bean.GoodsManageEditABean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsManageListFPresenter extends SuperPresenter<GoodsManageListFConTract.View, GoodsManageListFConTract.Repository> implements GoodsManageListFConTract.Preseneter {
    public GoodsManageListFPresenter(GoodsManageListFConTract.View view) {
        setVM(view, new GoodsManageListFModel());
    }

    @Override
    public void goodsList(String column_type, String page) {
        // The map is built before the isVMNotNull() check; if that check fails, the map is
        // discarded and nothing is sent.
        Map<String, String> map = new HashMap<>();
        map.put("column_type", column_type);
        map.put("page", page);
        // Page size is fixed as the string "10", and callers choose only column_type and page, so
        // a view that wants a different number of rows per page needs a change here.
        map.put("pagesize", "10");
        if (isVMNotNull()) {
            mModel.goodsList(map, new RxObserver<List<GoodsManageEditABean>>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                }

                @Override
                protected void _onNext(List<GoodsManageEditABean> goodsManageEditABeans) {
                    mView.goodsListSuc(goodsManageEditABeans);
                }

                @Override
                protected void _onError(String msg) {
                    mView.showErrorMsg(msg);
                }
            });
        }
    }

    @Override
    public void deleteGoods(String goods_id) {
        if (isVMNotNull()) {
            mModel.deleteGoods(goods_id, new RxObserver<List>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(List list) {
                    // The returned list is ignored, and deleteGoodsSuc carries no data, so the
                    // view must keep track of which goods_id it deleted.
                    mView.deleteGoodsSuc();
                    dismissDialog();
                }

                @Override
                protected void _onError(String msg) {
                    mView.showErrorMsg(msg);
                    dismissDialog();
                }
            });
        }
    }

}
