/*
 * Turns five form fields into a request map and runs it through PlazaCreateActivitiesAModel. The
 * observer's subscribe, result and error events drive a progress dialog and the view's callbacks.
 */
package com.torvelio.dailu.ui.templatePlaza.mvp;

import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlazaCreateActivitiesAPresenter extends SuperPresenter<PlazaCreateActivitiesAConTract.View, PlazaCreateActivitiesAConTract.Repository> implements PlazaCreateActivitiesAConTract.Preseneter {

    public PlazaCreateActivitiesAPresenter(PlazaCreateActivitiesAConTract.View view) {
        setVM(view, new PlazaCreateActivitiesAModel());
    }

    @Override
    public void createActivities(String title, String type_desc, String end_time_date, String detail, String coupon_id_str) {
        // Each key is the parameter name the model passes on unchanged, so renaming a key changes
        // the request itself.
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("type_desc", type_desc);
        map.put("end_time_date", end_time_date);
        map.put("detail", detail);
        map.put("coupon_id_str", coupon_id_str);

        if (isVMNotNull()) {
            mModel.createActivities(map, new RxObserver<List<String>>() {
                @Override
                protected void _onSubscribe(Disposable d) {

                    // The request's Disposable goes to addRxManager before the dialog opens.
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(List<String> strings) {
                    // The returned string list is ignored, so any emitted value counts as success.
                    // Both this path and _onError dismiss the dialog opened in _onSubscribe.
                    mView.createActivitiesSuc();
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    mView.showErrorMsg(message);
                    dismissDialog();
                }
            });
        }
    }
}
