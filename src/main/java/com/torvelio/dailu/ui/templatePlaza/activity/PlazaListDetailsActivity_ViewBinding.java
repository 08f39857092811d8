/*
 * Connects PlazaListDetailsActivity's annotated view fields to the views in its layout and
 * releases them again. The one-argument constructor uses the activity window's decor view as the
 * search root. Both constructors look up each view by ID and expected type. unbind clears the
 * fields and the stored target, so it can succeed only once.
 */
package com.torvelio.dailu.ui.templatePlaza.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

public class PlazaListDetailsActivity_ViewBinding implements Unbinder {
  private PlazaListDetailsActivity target;

  @UiThread
  public PlazaListDetailsActivity_ViewBinding(PlazaListDetailsActivity target) {
    // The decor view is the root, so the activity's content must already be in its window or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlazaListDetailsActivity_ViewBinding(PlazaListDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view has another type, and the quoted field
    // name goes into that error message.
    target.plaza_list_details_recycler = Utils.findRequiredViewAsType(source, R.id.plaza_list_details_recycler, "field 'plaza_list_details_recycler'", RecyclerView.class);
    target.plazaListDetailsActivityName = Utils.findRequiredViewAsType(source, R.id.plaza_list_details_activity_name, "field 'plazaListDetailsActivityName'", TextView.class);
    target.plazaListDetailsActivityType = Utils.findRequiredViewAsType(source, R.id.plaza_list_details_activity_type, "field 'plazaListDetailsActivityType'", TextView.class);
    target.plazaListDetailsStartTime = Utils.findRequiredViewAsType(source, R.id.plaza_list_details_start_time, "field 'plazaListDetailsStartTime'", TextView.class);
    target.plazaListDetailsEndTime = Utils.findRequiredViewAsType(source, R.id.plaza_list_details_end_time, "field 'plazaListDetailsEndTime'", TextView.class);
    target.tvPlazaListDetailsExplain = Utils.findRequiredViewAsType(source, R.id.tv_plaza_list_details_explain, "field 'tvPlazaListDetailsExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlazaListDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plaza_list_details_recycler = null;
    target.plazaListDetailsActivityName = null;
    target.plazaListDetailsActivityType = null;
    target.plazaListDetailsStartTime = null;
    target.plazaListDetailsEndTime = null;
    target.tvPlazaListDetailsExplain = null;
  }
}
