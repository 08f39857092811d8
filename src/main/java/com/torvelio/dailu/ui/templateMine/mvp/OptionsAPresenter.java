/*
 * Binds its view to a new OptionsAModel through setVM and adds no requests, so only
 * SuperPresenter's own behaviour applies.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.yang.base.mvp.SuperPresenter;

public class OptionsAPresenter extends SuperPresenter<OptionsAConTract.View, OptionsAConTract.Repository> implements OptionsAConTract.Preseneter {
    public OptionsAPresenter(OptionsAConTract.View view){
        setVM(view,new OptionsAModel());
    }
}
