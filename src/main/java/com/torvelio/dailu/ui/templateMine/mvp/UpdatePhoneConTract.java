package com.torvelio.dailu.ui.templateMine.mvp;

import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.List;
import java.util.Map;

/**
 * Contract for changing the bound phone number. A verification code is requested first, then the
 * change is submitted with the old and new codes and their keys.
 */
public interface UpdatePhoneConTract {

    /**
     * Success callbacks the presenter invokes. Failures reach the view through showErrorMsg
     * instead.
     */
    interface View extends BaseView {

        /**
         * 获取验证码
         *
         * @param userInfoBean
         */
        void getSMSSuc(SecurityCodeBean userInfoBean);
        /**
         * 更换手机号成功
         */
        void changeMobileSuc();
    }

    interface Preseneter extends BasePresenter {

        /**
         * 获取验证码
         *
         * @param type
         * @param new_mobile
         */
        void getSMS(String type,String new_mobile);
        /**
         * 更换手机号
         *
         * @param old_mobile_code_key
         * @param old_mobile_code
         * @param new_mobile_code_key
         * @param new_mobile_code
         * @param new_mobile
         */
        void changeMobile(String old_mobile_code_key, String old_mobile_code,String new_mobile_code_key, String new_mobile_code,String new_mobile);

    }

    /**
     * Callers build the maps, so their keys must match the field names the API layer expects.
     */
    interface Repository extends BaseModel {

        /**
         * 获取验证码
         *
         * @param map
         * @param observer
         */
        void getSMS(Map<String, String> map, RxObserver<SecurityCodeBean> observer);

        /**
         * 更换手机号
         *
         * @param map
         * @param observer
         */
        void changeMobile(Map<String, String> map, RxObserver<List> observer);
    }
}
