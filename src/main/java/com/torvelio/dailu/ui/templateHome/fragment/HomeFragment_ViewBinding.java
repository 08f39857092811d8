/*
 * Connects HomeFragment to its inflated layout. The constructor stores seven views in the
 * fragment's fields: the swipe-refresh container, the scroll view, the store texts, the title and
 * the marketing-centre grid. It then gives five more views a debounced listener that hands the
 * clicked view to onViewClick. The binding keeps those five views itself so unbind can detach
 * their listeners, and unbind also nulls the fragment's fields. Binding must follow inflation, and
 * unbind may run only once.
 */
package com.torvelio.dailu.ui.templateHome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;
import com.yang.base.widgets.GridViewScroll;

/**
 * Binds the home tab's views and routes its five entry points to onViewClick. It needs an explicit source
 * view because it offers no single-argument constructor.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; the null is what makes a repeated unbind throw.
   */
  private HomeFragment target;

  private View tvHomeSearchView;

  private View tvHomeValidationScansView;

  private View tvHomeLoseCodeVerificationView;

  private View homeDataVerticalHorizontalView;

  private View homeRecommendedOperatingView;

  /**
   * Every id is looked up inside source only, not in the activity window. A view missing from the
   * fragment's layout makes the lookup throw IllegalStateException even if the host activity has
   * it.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.srlHomeSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.srl_home_SwipeRefreshLayout, "field 'srlHomeSwiperefreshlayout'", SwipeRefreshLayout.class);
    target.svHomeScroll = Utils.findRequiredViewAsType(source, R.id.sv_home_scroll, "field 'svHomeScroll'", ScrollView.class);
    target.tvHomeStoreName = Utils.findRequiredViewAsType(source, R.id.tv_home_store_name, "field 'tvHomeStoreName'", TextView.class);
    target.tvHomeStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_home_store_address, "field 'tvHomeStoreAddress'", TextView.class);
    target.tvHomeTotal = Utils.findRequiredViewAsType(source, R.id.tv_home_total, "field 'tvHomeTotal'", TextView.class);
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    // The cast check requires this exact widget class, so it fails if the layout uses a plain
    // GridView under this id.
    target.gvsMarketingCenter = Utils.findRequiredViewAsType(source, R.id.gvs_marketing_center, "field 'gvsMarketingCenter'", GridViewScroll.class);
    // From here on each view is bound only for clicks. This binding sets no fragment field for it,
    // so the field here is the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.tv_home_search, "method 'onViewClick'");
    tvHomeSearchView = view;
    // Debouncing drops a second click that arrives before the main thread re-enables clicks, so a
    // double tap produces one onViewClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_validation_scans, "method 'onViewClick'");
    tvHomeValidationScansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The capital letter is part of the resource name and must match the layout exactly.
    view = Utils.findRequiredView(source, R.id.tv_home_Lose_code_verification, "method 'onViewClick'");
    tvHomeLoseCodeVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_data_vertical_horizontal, "method 'onViewClick'");
    homeDataVerticalHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_recommended_operating, "method 'onViewClick'");
    homeRecommendedOperatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Fields are nulled before listeners are removed. Both steps only clear references, so their
   * order does not change the result.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlHomeSwiperefreshlayout = null;
    target.svHomeScroll = null;
    target.tvHomeStoreName = null;
    target.tvHomeStoreAddress = null;
    target.tvHomeTotal = null;
    target.titleBarTitle = null;
    target.gvsMarketingCenter = null;

    // Detaching the listener breaks the link from the view, which may outlive this binding, to the
    // fragment captured by the anonymous listener.
    tvHomeSearchView.setOnClickListener(null);
    tvHomeSearchView = null;
    tvHomeValidationScansView.setOnClickListener(null);
    tvHomeValidationScansView = null;
    tvHomeLoseCodeVerificationView.setOnClickListener(null);
    tvHomeLoseCodeVerificationView = null;
    homeDataVerticalHorizontalView.setOnClickListener(null);
    homeDataVerticalHorizontalView = null;
    homeRecommendedOperatingView.setOnClickListener(null);
    homeRecommendedOperatingView = null;
  }
}
