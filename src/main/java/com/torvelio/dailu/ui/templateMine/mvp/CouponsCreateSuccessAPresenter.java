/*
 * Pairs the coupon-created view with a new empty model through setVM and defines no requests of
 * its own.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.yang.base.mvp.SuperPresenter;

public class CouponsCreateSuccessAPresenter extends SuperPresenter<CouponsCreateSuccessAConTract.View , CouponsCreateSuccessAConTract.Repository >
        implements CouponsCreateSuccessAConTract.Preseneter {
    public CouponsCreateSuccessAPresenter(CouponsCreateSuccessAConTract.View view) {
        setVM(view, new CouponsCreateSuccessAModel());
    }
}
