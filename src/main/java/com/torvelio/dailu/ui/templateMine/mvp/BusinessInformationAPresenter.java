/*
 * Drives the business profile screen by turning view actions into model calls and model results
 * into view callbacks. The constructor pairs the view with a new BusinessInformationAModel through
 * setVM, and the request methods rely on the mModel and mView this provides. Each of the three
 * methods first checks isVMNotNull. It then subscribes an observer that registers its Disposable
 * with addRxManager and shows a dialog. On success or failure the observer calls the matching view
 * method and then dismissDialog, so the dialog is closed on both paths.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.ui.templateMine.bean.BusinessInformationABean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class BusinessInformationAPresenter
        extends SuperPresenter<BusinessInformationAConTract.View, BusinessInformationAConTract.Repository>
        implements BusinessInformationAConTract.Preseneter {
    public BusinessInformationAPresenter(BusinessInformationAConTract.View view) {
        setVM(view, new BusinessInformationAModel());
    }

    @Override
    public void editBusinessPage() {
        if (isVMNotNull()) {
            mModel.editBusinessPage(new RxObserver<BusinessInformationABean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(BusinessInformationABean businessInformationABean) {
                    mView.editBusinessPageSuc(businessInformationABean);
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

    @Override
    public void updateBusinessInfo(String avatar, String deputy_image, String start_hours, String end_hours, String circle_id) {
        if (isVMNotNull()) {
            // The five arguments become form fields under the exact keys the update call sends. A
            // null argument is still stored, since HashMap accepts null values.
            Map<String, String> map = new HashMap<>();
            map.put("avatar", avatar);
            map.put("deputy_image", deputy_image);
            map.put("start_hours", start_hours);
            map.put("end_hours", end_hours);
            map.put("circle_id", circle_id);
            mModel.updateBusinessInfo(map, new RxObserver<List>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(List list) {
                    mView.updateBusinessInfoSuc();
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

    @Override
    public void uploadImgs(Map<String, RequestBody> map) {
        if (isVMNotNull()) {
            // The map goes to the model exactly as the caller built it, so its keys and part
            // bodies decide what is uploaded.
            mModel.uploadImgs(map, new RxObserver<List<String>>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(List<String> strings) {
                    mView.uploadImgsSuc(strings);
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
