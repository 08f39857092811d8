/*
 * Declares the putaway selection list flow. Presenter methods take strings from the UI, and the
 * repository takes the assembled map and an RxObserver. The view gets either the
 * GoodsManageEditABean list or the reserveShelf reply list.
 */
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
         * Receives the reply to the reserve request as a bare list rather than a success flag,
         * even though it shares its name with the request methods.
         */
        void reserveShelf(List list);

    }

    interface Repository extends BaseModel {
        void goodsList(Map<String, String> map, RxObserver<List<GoodsManageEditABean>> observer);

        /**
         * Takes the request parameters already packed into a map, whereas the presenter's
         * reserveShelf takes them as separate strings.
         */
        void reserveShelf(Map<String, String> map, RxObserver<List> observer);
    }

    interface Preseneter extends BasePresenter {

        /**
         * Unlike GoodsManageListFConTract, goodsList takes an extra keyword. reserveShelf takes
         * the goods id, sale_date and number.
         */
        void goodsList(String column_type, String page, String keyword);

        void reserveShelf(String goods_id, String sale_date, String number);
    }
}
