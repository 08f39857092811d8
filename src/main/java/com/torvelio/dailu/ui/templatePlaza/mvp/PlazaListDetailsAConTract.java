/*
 * Declares the detail roles: the presenter takes an entry id, the repository fetches the matching
 * PlazaListDetailsABean through an RxObserver, and the view receives that bean on success.
 */
package com.torvelio.dailu.ui.templatePlaza.mvp;

import com.torvelio.dailu.ui.templatePlaza.bean.PlazaListDetailsABean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * Contract for loading one plaza entry's details by id.
 */
public interface PlazaListDetailsAConTract {

    interface View extends BaseView {

        void getPlazaDetailSuc(PlazaListDetailsABean plazaListDetailsABean);
    }

    interface Preseneter extends BasePresenter {
        void getPlazaDetail(String id);
    }

    interface Repository extends BaseModel {

        void getPlazaDetail(String id, RxObserver<PlazaListDetailsABean> observer);
    }

}
