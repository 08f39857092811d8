/*
 * Connects GoodsManageListActivity's tab and pager fields to the views with ids mTabLayout and
 * mViewPager, and sets them to null again on unbind.
 */
package com.torvelio.dailu.ui.templateGoodsManage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

public class GoodsManageListActivity_ViewBinding implements Unbinder {
  private GoodsManageListActivity target;

  @UiThread
  public GoodsManageListActivity_ViewBinding(GoodsManageListActivity target) {
    // Searches the window's decor view, so the views are looked up in the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsManageListActivity_ViewBinding(GoodsManageListActivity target, View source) {
    this.target = target;

    // Each "required" lookup throws if the id is missing or the view has a different type, and the
    // quoted name appears in that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsManageListActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
