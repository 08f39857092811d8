/*
 * Connects GoodsManageFragment to its inflated views: the constructor looks up the title text and
 * two required entries, and both entries forward their clicks to the fragment's onViewClick with
 * the tapped view. unbind must run once, after construction; it clears the title field and both
 * listeners.
 */
package com.torvelio.dailu.ui.templateGoodsManage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

/**
 * Binds GoodsManageFragment's title and sends clicks on its two entries to onViewClick.
 */
public class GoodsManageFragment_ViewBinding implements Unbinder {
  private GoodsManageFragment target;

  /**
   * Kept only so unbind can remove this entry's listener.
   */
  private View view2131231143;

  private View view2131231144;

  @UiThread
  public GoodsManageFragment_ViewBinding(final GoodsManageFragment target, View source) {
    this.target = target;

    View view;
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_plaza_goods_list, "method 'onViewClick'");
    view2131231143 = view;
    // The debouncing listener ignores a rapid repeat tap until the main thread runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_plaza_add_goods, "method 'onViewClick'");
    view2131231144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsManageFragment target = this.target;
    // The target is nulled below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarTitle = null;

    // Removing the listeners stops these views from holding on to the fragment.
    view2131231143.setOnClickListener(null);
    view2131231143 = null;
    view2131231144.setOnClickListener(null);
    view2131231144 = null;
  }
}
