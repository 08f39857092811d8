/*
 * Declares the roles for a paged message list. The presenter takes a page as a String, the
 * repository fetches that page, and the view receives the list of TerraceMessageBean through
 * getTerraceMessageListSuc.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.ui.templateMine.bean.TerraceMessageBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.List;

public interface TerraceMessageConTract {
    interface View extends BaseView {
        void getTerraceMessageListSuc(List<TerraceMessageBean> attDatas);
    }

    interface Repository extends BaseModel {
        void getTerraceMessageList(String page, RxObserver<List<TerraceMessageBean>> observer);
    }

    interface Preseneter extends BasePresenter {
        void getTerraceMessageList(String page);
    }
}
