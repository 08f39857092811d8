/*
 * Drives the goods edit screen. Each public method is guarded by isVMNotNull(), asks the
 * GoodsManageEditAModel created in the constructor for a network call, and supplies an RxObserver
 * whose callbacks report back to the view. Every subscription is handed to addRxManager.
 * Submissions, image uploads and loading an existing item show a dialog on subscribe and dismiss
 * it after either the success or the error callback; loading the blank create page shows none. All
 * failures go to showErrorMsg.
 */
package com.torvelio.dailu.ui.templateGoodsManage.mvp;

import com.torvelio.dailu.ui.templateGoodsManage.bean.EditGoodsPageBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class GoodsManageEditAPresenter extends SuperPresenter<GoodsManageEditAConTract.View, GoodsManageEditAConTract.Repository> implements GoodsManageEditAConTract.Preseneter {
    /**
     * Binds the given view to a fresh model through setVM; later calls read them back as mView and
     * mModel.
     */
    public GoodsManageEditAPresenter(GoodsManageEditAConTract.View view) {
        setVM(view, new GoodsManageEditAModel());
    }

    /**
     * Copies the fifteen form values into a map under the server's field names; a null argument is
     * stored as a null value, since HashMap allows it, and no value is checked or converted here.
     */
    @Override
    public void createGoods(String category_id, String goods_name, String goods_image_url,
                            String store_price, String initial_price, String coupon_id,
                            String cut_price, String day_stock, String info,
                            String use_exp_date, String reservation_date, String no_date,
                            String notice, String deputy_img, String again_hour) {
        // When this check fails, nothing is sent and no callback runs, so the view gets neither
        // success nor error.
        if (isVMNotNull()) {
            Map<String, String> map = new HashMap<>();
            map.put("category_id", category_id);
            map.put("goods_name", goods_name);
            map.put("goods_image_url", goods_image_url);
            map.put("store_price", store_price);
            map.put("initial_price", initial_price);
            map.put("coupon_id", coupon_id);
            map.put("cut_price", cut_price);
            map.put("day_stock", day_stock);
            map.put("info", info);
            map.put("use_exp_date", use_exp_date);
            map.put("reservation_date", reservation_date);
            map.put("no_date", no_date);
            map.put("notice", notice);
            map.put("deputy_img", deputy_img);
            map.put("again_hour", again_hour);
            mModel.createGoods(map, new RxObserver<List>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    // Runs once when the request starts: the disposable goes to addRxManager, and
                    // the loading dialog opens until _onNext or _onError closes it.
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(List list) {
                    // The returned list's contents are ignored; receiving any value counts as
                    // success, and the view is told before the dialog is dismissed.
                    mView.createGoodsSuc();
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

    /**
     * Same as createGoods plus the id of the goods being changed, sent under the extra id key; the
     * other fifteen keys and the callback flow match createGoods.
     */
    @Override
    public void editGoods(String id, String category_id, String goods_name, String goods_image_url,
                          String store_price, String initial_price, String coupon_id,
                          String cut_price, String day_stock, String info,
                          String use_exp_date, String reservation_date, String no_date,
                          String notice, String deputy_img, String again_hour) {
        if (isVMNotNull()) {
            Map<String, String> map = new HashMap<>();
            map.put("id", id);
            map.put("category_id", category_id);
            map.put("goods_name", goods_name);
            map.put("goods_image_url", goods_image_url);
            map.put("store_price", store_price);
            map.put("initial_price", initial_price);
            map.put("coupon_id", coupon_id);
            map.put("cut_price", cut_price);
            map.put("day_stock", day_stock);
            map.put("info", info);
            map.put("use_exp_date", use_exp_date);
            map.put("reservation_date", reservation_date);
            map.put("no_date", no_date);
            map.put("notice", notice);
            map.put("deputy_img", deputy_img);
            map.put("again_hour", again_hour);
            mModel.editGoods(map, new RxObserver<List>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(List list) {
                    // Success is reported through editGoodsSuc rather than createGoodsSuc, so the
                    // view can tell the two submissions apart.
                    mView.editGoodsSuc();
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

    /**
     * Loads the data for a blank create form; unlike the other calls here it shows no dialog, so
     * the view gets only createGoodsPageSuc or showErrorMsg.
     */
    @Override
    public void createGoodsPage() {
        if (isVMNotNull()) {
            mModel.createGoodsPage(new RxObserver<EditGoodsPageBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                }

                @Override
                protected void _onNext(EditGoodsPageBean goodsPage) {
                    mView.createGoodsPageSuc(goodsPage);
                }

                @Override
                protected void _onError(String msg) {
                    mView.showErrorMsg(msg);
                }
            });
        }
    }

    /**
     * Loads an existing item by business_goods_id as an EditGoodsPageBean for editing, with the
     * dialog shown while the request runs.
     */
    @Override
    public void editGoodsPage(String business_goods_id) {
        if (isVMNotNull()) {
            mModel.editGoodsPage(business_goods_id, new RxObserver<EditGoodsPageBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(EditGoodsPageBean bean) {
                    mView.editGoodsPageSuc(bean);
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

    /**
     * Uploads image parts keyed by form name; on success the view receives the server's list of
     * strings unchanged.
     */
    @Override
    public void uploadImgs(Map<String, RequestBody> map) {
        if (isVMNotNull()) {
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
