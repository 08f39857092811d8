/*
 * Declares the paged goods list and delete flow. The presenter takes values from the UI, and the
 * repository takes the built map or id plus an RxObserver. The view receives either the list of
 * GoodsManageEditABean or a plain delete confirmation.
 */
package com.torvelio.dailu.ui.templateGoodsManage.mvp;

import com.torvelio.dailu.ui.templateGoodsManage.bean.GoodsManageEditABean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.List;
import java.util.Map;

public interface GoodsManageListFConTract {
    interface View extends BaseView {

        void goodsListSuc(List<GoodsManageEditABean> goodsManageEditABeans);

        void deleteGoodsSuc();

    }

    interface Repository extends BaseModel {
        void goodsList(Map<String, String> map, RxObserver<List<GoodsManageEditABean>> observer);

        void deleteGoods(String goods_id, RxObserver<List> observer);
    }

    interface Preseneter extends BasePresenter {

        void goodsList(String column_type, String page);

        void deleteGoods(String goods_id);
    }
}
