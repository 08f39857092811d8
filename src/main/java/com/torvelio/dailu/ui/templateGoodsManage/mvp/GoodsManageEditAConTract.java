/*
 * Declares the three roles of the goods add and edit screen. The Preseneter takes the form's
 * values as strings, the Repository sends each request and reports through an RxObserver, and the
 * View gets one success callback per request. Failures have no callback in this contract.
 */
package com.torvelio.dailu.ui.templateGoodsManage.mvp;

import com.torvelio.dailu.ui.templateGoodsManage.bean.EditGoodsPageBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Contract for adding and editing goods: load the page data, upload the images, then create or
 * update the goods.
 */
public interface GoodsManageEditAConTract {
    interface View extends BaseView {
        /**
         * Create and edit are typed with a raw List result, and the View is told only that they
         * succeeded.
         */
        void createGoodsSuc();

        void editGoodsSuc();

        void createGoodsPageSuc(EditGoodsPageBean goodsPage);

        void editGoodsPageSuc(EditGoodsPageBean bean);

        /**
         * Receives the uploaded images' URLs as a list of strings.
         */
        void uploadImgsSuc(List<String> imgUrls);
    }

    interface Repository extends BaseModel {
        /**
         * The map's keys are the request's field names and its values their text.
         */
        void createGoods(Map<String, String> map, RxObserver<List> observer);

        void editGoods(Map<String, String> map, RxObserver<List> observer);

        void createGoodsPage(RxObserver<EditGoodsPageBean> observer);

        void editGoodsPage(String business_goods_id, RxObserver<EditGoodsPageBean> observer);

        /**
         * Each entry is one request body, named by its key within the request.
         */
        void uploadImgs(Map<String, RequestBody> map, RxObserver<List<String>> observer);
    }

    interface Preseneter extends BasePresenter {
        /**
         * Every value is a String, so passing two arguments in the wrong order compiles and sends
         * swapped fields.
         */
        void createGoods(String category_id, String goods_name, String goods_image_url,
                         String store_price, String initial_price, String coupon_id,
                         String cut_price, String day_stock, String info,
                         String use_exp_date, String reservation_date, String no_date,
                         String notice, String deputy_img, String again_hour);

        /**
         * Same parameters as createGoods with the goods' id first; keep the order in step with
         * createGoods.
         */
        void editGoods(String id, String category_id, String goods_name, String goods_image_url,
                       String store_price, String initial_price, String coupon_id,
                       String cut_price, String day_stock, String info,
                       String use_exp_date, String reservation_date, String no_date,
                       String notice, String deputy_img, String again_hour);

        void createGoodsPage();

        void editGoodsPage(String business_goods_id);

        void uploadImgs(Map<String, RequestBody> map);
    }
}
