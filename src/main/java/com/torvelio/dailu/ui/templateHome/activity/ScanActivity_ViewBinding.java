/*
 * Stores the ZBarView found by id in ScanActivity's mZBarView and sets it back to null in unbind.
 * There are no click targets, so the binding keeps no views of its own.
 */
package com.torvelio.dailu.ui.templateHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;
import com.torvelio.dailu.R;

/**
 * Binds the scanner view.
 */
public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no view with this id, or if that view is not
    // a ZBarView.
    target.mZBarView = Utils.findRequiredViewAsType(source, R.id.zbv_zbarview, "field 'mZBarView'", ZBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZBarView = null;
  }
}
