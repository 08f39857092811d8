/*
 * Packs the four statistics arguments into a parameter map, requests the statistics through a
 * DataVerticalHorizontalAModel and hands the bean or the error message to the view, showing a
 * dialog from subscription until either callback runs.
 */
package com.torvelio.dailu.ui.templateHome.mvp;

import com.torvelio.dailu.ui.templateHome.bean.DataVerticalHorizontalABean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class DataVerticalHorizontalAPresenter extends SuperPresenter<DataVerticalHorizontalAConTract.View, DataVerticalHorizontalAConTract.Repository> implements DataVerticalHorizontalAConTract.Preseneter {


    public DataVerticalHorizontalAPresenter(DataVerticalHorizontalAConTract.View view) {
        setVM(view, new DataVerticalHorizontalAModel());
    }

    @Override
    public void dataStatistics(String type, String year, String month, String customize) {
        // When isVMNotNull() returns false, the map is not built and nothing is requested.
        if (isVMNotNull()) {
            // Optional filters are sent only when given
            Map<String, String> map = new HashMap<>();
            // The type key is put even when type is null, unlike the three keys below. For
            // example, type "t" and year "y" with month and customize null give a map holding
            // exactly the keys type and year.
            map.put("type", type);
            if (year != null) {
                map.put("year", year);
            }
            if (month != null) {
                map.put("month", month);
            }
            if (customize != null) {
                map.put("customize", customize);
            }

            mModel.dataStatistics(map, new RxObserver<DataVerticalHorizontalABean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(DataVerticalHorizontalABean bean) {
                    mView.dataStatisticsSuc(bean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String msg) {
                    mView.showErrorMsg(msg);
                    dismissDialog();
                }
            });
        }
    }
}
