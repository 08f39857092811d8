/*
 * Wires DataTotalDataActivity's two @BindView fields to their views and sets them back to null on
 * unbind.
 */
package com.torvelio.dailu.ui.templateHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

public class DataTotalDataActivity_ViewBinding implements Unbinder {
  private DataTotalDataActivity target;

  @UiThread
  public DataTotalDataActivity_ViewBinding(DataTotalDataActivity target) {
    // With only the activity given, the window's decor view is used as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataTotalDataActivity_ViewBinding(DataTotalDataActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception if the id is missing or the view has the wrong type.
    target.tvDataTotalData = Utils.findRequiredViewAsType(source, R.id.tv_data_total_data, "field 'tvDataTotalData'", TextView.class);
    target.data_total_data_grid = Utils.findRequiredViewAsType(source, R.id.data_total_data_grid, "field 'data_total_data_grid'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataTotalDataActivity target = this.target;
    // A second unbind call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDataTotalData = null;
    target.data_total_data_grid = null;
  }
}
