/*
 * Fetches plaza list pages and suspends activities through PlazaListFModel, forwarding results or
 * error text to the view. Unlike the create and detail presenters, neither request opens a
 * progress dialog; each only registers its Disposable with addRxManager.
 */
package com.torvelio.dailu.ui.templatePlaza.mvp;

import com.torvelio.dailu.ui.templatePlaza.bean.PlazaListFBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlazaListFPresenter extends SuperPresenter<PlazaListFConTract.View, PlazaListFConTract.Repository> implements PlazaListFConTract.Preseneter {

    public PlazaListFPresenter(PlazaListFConTract.View view) {
        setVM(view, new PlazaListFModel());
    }

    @Override
    public void getPlazaList(String page, String pagesize, String column_type) {
        // page and pagesize stay strings with no bounds or numeric check here. For example, page
        // "2" with pagesize "10" is sent as those exact strings under the keys page, pagesize and
        // column_type.
        if(isVMNotNull()){
            Map<String,String> map = new HashMap<>();
            map.put("page",page);
            map.put("pagesize",pagesize);
            map.put("column_type",column_type);

            mModel.getPlazaList(map, new RxObserver<List<PlazaListFBean.DataBean>>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                }

                @Override
                protected void _onNext(List<PlazaListFBean.DataBean> plazaListFBeen) {
                    // The list is handed over as received, so whether a later page is appended or
                    // replaces earlier rows is left to the view.
                    mView.getPlazaListSucc(plazaListFBeen);
                }

                @Override
                protected void _onError(String message) {
                    mView.showErrorMsg(message);
                }
            });
        }
    }

    @Override
    public void suspendActivities(String active_id) {
        // The id goes out under the key active_id, and the returned string list is passed to
        // suspendActivitiesSucc untouched.
        if (isVMNotNull()) {
            Map<String, String> map = new HashMap<>();
            map.put("active_id", active_id);
            mModel.suspendActivities(map, new RxObserver<List<String>>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                }

                @Override
                protected void _onNext(List<String> list) {
                    mView.suspendActivitiesSucc(list);
                }

                @Override
                protected void _onError(String message) {
                    mView.showErrorMsg(message);
                }
            });
        }
    }
}
