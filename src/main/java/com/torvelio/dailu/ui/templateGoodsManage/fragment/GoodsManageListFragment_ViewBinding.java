/*
 * Binds the fragment's three annotated view fields to views found by id in the given root view and
 * clears them again on unbind.
 */
package com.torvelio.dailu.ui.templateGoodsManage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

public class GoodsManageListFragment_ViewBinding implements Unbinder {
  private GoodsManageListFragment target;

  @UiThread
  public GoodsManageListFragment_ViewBinding(GoodsManageListFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", RecyclerView.class);
    target.pullEmptyTv = Utils.findRequiredViewAsType(source, R.id.pull_empty_tv, "field 'pullEmptyTv'", TextView.class);
    target.pullEmptyImg = Utils.findRequiredViewAsType(source, R.id.pull_empty_img, "field 'pullEmptyImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsManageListFragment target = this.target;
    // A second unbind call throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.pullEmptyTv = null;
    target.pullEmptyImg = null;
  }
}
