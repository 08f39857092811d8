/*
 * Declares the three roles for creating an activity: the presenter takes five string fields, the
 * repository receives them as one map and reports through an RxObserver of a string list, and the
 * view hears only of success.
 */
package com.torvelio.dailu.ui.templatePlaza.mvp;

import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.List;
import java.util.Map;

public interface PlazaCreateActivitiesAConTract {

    interface View extends BaseView {


        void createActivitiesSuc();
    }

    interface Preseneter extends BasePresenter {

        void createActivities(String title, String type_desc, String end_time_date, String detail, String coupon_id_str);

    }

    interface Repository extends BaseModel {

        void createActivities(Map<String, String> map, RxObserver<List<String>> observer);

    }

}
