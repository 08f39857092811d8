package com.torvelio.dailu.ui.templateGoodsManage.mvp;

import com.torvelio.dailu.ui.templateGoodsManage.bean.GoodsManageEditABean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.List;
import java.util.Map;

public interface GoodsManageSelectPutawayFConTract {
    interface View extends BaseView {

        void goodsListSuc(List<GoodsManageEditABean> goodsManageEditABeans);

        /**
         * This view callback takes a raw, untyped List.
         */
        void reserveShelf(List list);

    }

    interface Repository extends BaseModel {
        void goodsList(Map<String, String> map, RxObserver<List<GoodsManageEditABean>> observer);

        void reserveShelf(Map<String, String> map, RxObserver<List> observer);
    }

    interface Preseneter extends BasePresenter {

        /**
         * Unlike GoodsManageListFConTract, goodsList takes an extra string s. reserveShelf takes
         * the goods id, mOnShelfTime and another string s.
         */
        void goodsList(String column_type, String page, String s);

        void reserveShelf(String goods_id, String mOnShelfTime, String s);
    }
}
