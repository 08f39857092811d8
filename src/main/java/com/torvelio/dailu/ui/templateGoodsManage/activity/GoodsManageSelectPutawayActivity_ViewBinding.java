/*
 * Connects GoodsManageSelectPutawayActivity's tab layout, view pager and search input to its
 * fields, and sends clicks on the search button and the clear icon to onViewClick. The search
 * button is both a field and a click target; the clear icon is only a click target. unbind clears
 * the fields, removes both listeners and can run once.
 */
package com.torvelio.dailu.ui.templateGoodsManage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

/**
 * Binds GoodsManageSelectPutawayActivity's tabs and search row; the search button and the
 * clear icon go to onViewClick.
 */
public class GoodsManageSelectPutawayActivity_ViewBinding implements Unbinder {
  private GoodsManageSelectPutawayActivity target;

  /**
   * Holds the search button view so unbind can remove its listener; the other view field holds the
   * clear icon.
   */
  private View view2131230968;

  private View view2131230967;

  @UiThread
  public GoodsManageSelectPutawayActivity_ViewBinding(GoodsManageSelectPutawayActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsManageSelectPutawayActivity_ViewBinding(final GoodsManageSelectPutawayActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.etGoodsManageSelectSearchText = Utils.findRequiredViewAsType(source, R.id.et_goods_manage_select_search_text, "field 'etGoodsManageSelectSearchText'", EditText.class);
    // The search button is found once as a View, then cast to TextView for the field; the same
    // View gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv_goods_manage_select_search_btn, "field 'tvGoodsManageSelectSearchBtn' and method 'onViewClick'");
    target.tvGoodsManageSelectSearchBtn = Utils.castView(view, R.id.tv_goods_manage_select_search_btn, "field 'tvGoodsManageSelectSearchBtn'", TextView.class);
    view2131230968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The clear icon has no field in the activity; it is kept here only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.iv_goods_manage_select_search_delete, "method 'onViewClick'");
    view2131230967 = view;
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
    GoodsManageSelectPutawayActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.etGoodsManageSelectSearchText = null;
    target.tvGoodsManageSelectSearchBtn = null;

    // Clearing the listeners removes the views' references to the activity through the anonymous
    // classes.
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
    view2131230967.setOnClickListener(null);
    view2131230967 = null;
  }
}
