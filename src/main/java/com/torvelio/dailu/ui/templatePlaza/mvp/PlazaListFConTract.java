/*
 * Declares the plaza list roles for two requests: a paged list fetch filtered by column type, and
 * an activity suspension by id. The presenter takes plain strings and the repository takes them as
 * a map. Each result reaches the view through its own success method.
 */
package com.torvelio.dailu.ui.templatePlaza.mvp;

import com.torvelio.dailu.ui.templatePlaza.bean.PlazaListFBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.List;
import java.util.Map;

public interface PlazaListFConTract {

    interface View extends BaseView {

        void getPlazaListSucc(List<PlazaListFBean.DataBean> plazaListFBeen);

        void suspendActivitiesSucc(List<String> strings);
    }

    interface Preseneter extends BasePresenter {

        void getPlazaList(String page, String pagesize, String column_type);

        void suspendActivities(String active_id);
    }

    interface Repository extends BaseModel {

        void getPlazaList(Map<String, String> map, RxObserver<List<PlazaListFBean.DataBean>> observer);

        void suspendActivities(Map<String, String> map, RxObserver<List<String>> observer);
    }

}
