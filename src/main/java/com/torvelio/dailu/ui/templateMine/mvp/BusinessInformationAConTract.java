/*
 * Declares the contract for the business profile screen. The Repository loads the edit-page data,
 * submits changed fields as a string map and uploads images as multipart request bodies. The
 * Presenter takes plain arguments, and the View gets one success callback per operation.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.ui.templateMine.bean.BusinessInformationABean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface BusinessInformationAConTract {
    interface Repository extends BaseModel {
        //    商家资料修改页面信息
        void editBusinessPage(RxObserver<BusinessInformationABean> observer);
        //修改商家信息
        void updateBusinessInfo(Map<String, String> map, RxObserver<List> observer);
        /**
         * Upload results arrive as a list of strings, which the presenter hands to uploadImgsSuc
         * unchanged.
         */
        void uploadImgs(Map<String, RequestBody> map, RxObserver<List<String>> observer);
    }

    interface View extends BaseView {
        //    商家资料修改页面信息
        void editBusinessPageSuc(BusinessInformationABean infoABean);
        //修改商家信息
        void updateBusinessInfoSuc();
         void uploadImgsSuc(List<String> result);
    }

    interface Preseneter extends BasePresenter {
        void editBusinessPage();
        void updateBusinessInfo(String avatar, String deputy_image, String start_hours, String end_hours, String circle_id);
        void uploadImgs(Map<String, RequestBody> param);
    }

}
