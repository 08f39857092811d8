/*
 * Fills six fragment fields from an inflated view and attaches debounced listeners to three other
 * views that all call onViewClick. Unlike the activity bindings, it has only the two-argument
 * constructor, so the caller passes the fragment's root view, which must already contain every id.
 * unbind nulls the fields and detaches the listeners, and may be called once; after that the
 * fragment's fields are null.
 */
package com.torvelio.dailu.ui.templateMine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

/**
 * Binds MineFragment's header, function list and title; the profile row, About and Settings go to
 * onViewClick.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View view2131231148;

  private View view2131231153;

  private View view2131231154;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws IllegalStateException here, naming the field
    // from the description string.
    target.srlSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_SwipeRefreshLayout, "field 'srlSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ivMineIcon = Utils.findRequiredViewAsType(source, R.id.iv_mine_icon, "field 'ivMineIcon'", ImageView.class);
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    target.tvMineStoreName = Utils.findRequiredViewAsType(source, R.id.tv_mine_store_name, "field 'tvMineStoreName'", TextView.class);
    target.tvMineFunction = Utils.findRequiredViewAsType(source, R.id.tv_mine_function, "field 'tvMineFunction'", RecyclerView.class);
    target.title_bar_title = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'title_bar_title'", TextView.class);
    // These three views receive listeners only; the fragment has no field for them, so this class
    // keeps them.
    view = Utils.findRequiredView(source, R.id.rl_mine_user_info, "method 'onViewClick'");
    view2131231148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_about, "method 'onViewClick'");
    view2131231153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_setting, "method 'onViewClick'");
    view2131231154 = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeat call fail at the check above rather than clearing the
    // views twice.
    this.target = null;

    target.srlSwipeRefreshLayout = null;
    target.ivMineIcon = null;
    target.tvMineName = null;
    target.tvMineStoreName = null;
    target.tvMineFunction = null;
    target.title_bar_title = null;

    // Removing the listeners releases the anonymous classes' references to the fragment, which the
    // views would otherwise keep for as long as they live.
    view2131231148.setOnClickListener(null);
    view2131231148 = null;
    view2131231153.setOnClickListener(null);
    view2131231153 = null;
    view2131231154.setOnClickListener(null);
    view2131231154 = null;
  }
}
