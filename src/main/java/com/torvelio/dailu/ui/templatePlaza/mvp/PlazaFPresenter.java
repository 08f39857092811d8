/*
 * Presenter that only binds the given view to a new PlazaFModel; it issues no requests.
 */
package com.torvelio.dailu.ui.templatePlaza.mvp;

import com.yang.base.mvp.SuperPresenter;

public class PlazaFPresenter extends SuperPresenter<PlazaFConTract.View, PlazaFConTract.Repository> implements PlazaFConTract.Preseneter {

    public PlazaFPresenter(PlazaFConTract.View view) {
        setVM(view, new PlazaFModel());
    }
}
