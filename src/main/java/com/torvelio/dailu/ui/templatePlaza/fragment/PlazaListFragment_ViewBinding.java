/*
 * Connects PlazaListFragment's list and empty-state views to its fields from a given root view;
 * unbind clears them once and throws on a second call.
 */
package com.torvelio.dailu.ui.templatePlaza.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

public class PlazaListFragment_ViewBinding implements Unbinder {
  private PlazaListFragment target;

  @UiThread
  public PlazaListFragment_ViewBinding(PlazaListFragment target, View source) {
    this.target = target;

    // The root must be the fragment's inflated layout, and each lookup throws if an ID is missing
    // or the view has another type.
    target.mlistview = Utils.findRequiredViewAsType(source, R.id.mlistview, "field 'mlistview'", ListView.class);
    target.pullEmptyTv = Utils.findRequiredViewAsType(source, R.id.pull_empty_tv, "field 'pullEmptyTv'", TextView.class);
    target.pullEmptyImg = Utils.findRequiredViewAsType(source, R.id.pull_empty_img, "field 'pullEmptyImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlazaListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlistview = null;
    target.pullEmptyTv = null;
    target.pullEmptyImg = null;
  }
}
