/*
 * Connects CouponsActivity to its layout. The ViewPager and TabLayout found by id go into the
 * activity's mViewPager and mTabLayout fields. The two clickable views stay only in this binding's
 * fields so unbind can detach their listeners. unbind nulls everything and throws on a second
 * call.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

/**
 * Binds CouponsActivity's tabs and pager; the title bar's right text and the create button go to
 * onViewClick.
 */
public class CouponsActivity_ViewBinding implements Unbinder {
  private CouponsActivity target;

  /**
   * The title_bar_right_tv view, kept for unbind.
   */
  private View view2131231159;

  /**
   * The but_coupons_create view, kept for unbind.
   */
  private View view2131230905;

  @UiThread
  public CouponsActivity_ViewBinding(CouponsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponsActivity_ViewBinding(final CouponsActivity target, View source) {
    this.target = target;

    View view;
    // Pager and tabs are only looked up here; nothing in this binding links the two.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.title_bar_right_tv, "method 'onViewClick'");
    view2131231159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Reuses the same local variable, which is why the previous view was copied into its field
    // first.
    view = Utils.findRequiredView(source, R.id.but_coupons_create, "method 'onViewClick'");
    view2131230905 = view;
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
    CouponsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;

    view2131231159.setOnClickListener(null);
    view2131231159 = null;
    view2131230905.setOnClickListener(null);
    view2131230905 = null;
  }
}
