/*
 * Connects OrienteerCouponActivity to its layout. The constructor first looks up a RadioGroup and
 * seven TextViews by resource id and stores them in the activity's fields. It then attaches a
 * debounced click listener to seven further views, and each listener forwards the clicked view to
 * the same onViewClick. The binding itself keeps the clickable views, because it gives the
 * activity no field for them, and unbind needs them to detach the listeners. Binding must follow
 * setting the content view, and unbind may run only once.
 */
package com.torvelio.dailu.ui.templateHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

/**
 * Binds the coupon form's labels and payment choice, and routes the title-bar back, the five option rows
 * and the pay button to onViewClick.
 */
public class OrienteerCouponActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets this to null, and that null is how a
   * second unbind call is detected.
   */
  private OrienteerCouponActivity target;

  /**
   * Kept only so unbind can remove the listener, since this binding stores the back view in no
   * field of the activity.
   */
  private View titleBarBackView;

  private View llOrienteerCouponSelectCouponsView;

  private View llOrienteerCouponTradingAreaView;

  private View llOrienteerCouponPreferenceSelectionView;

  private View llOrienteerCouponCustomerActivityView;

  private View llOrienteerCouponSelectCrowdView;

  private View butOrienteerCouponImmediatePaymentView;

  /**
   * Form for an activity: it searches the window's decor view, so every id below must exist
   * somewhere in the activity's window.
   */
  @UiThread
  public OrienteerCouponActivity_ViewBinding(OrienteerCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are filled first and listeners second. A missing id, or a view of the wrong class,
   * makes the lookup throw IllegalStateException; the constructor then stops, and any fields
   * already set stay set.
   */
  @UiThread
  public OrienteerCouponActivity_ViewBinding(final OrienteerCouponActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message when this lookup fails.
    target.rgOrienteerCouponOptionPayment = Utils.findRequiredViewAsType(source, R.id.rg_orienteer_coupon_option_payment, "field 'rgOrienteerCouponOptionPayment'", RadioGroup.class);
    target.tvOrienteerCouponSelectCoupons = Utils.findRequiredViewAsType(source, R.id.tv_orienteer_coupon_select_coupons, "field 'tvOrienteerCouponSelectCoupons'", TextView.class);
    target.tvOrienteerCouponTradingArea = Utils.findRequiredViewAsType(source, R.id.tv_orienteer_coupon_trading_area, "field 'tvOrienteerCouponTradingArea'", TextView.class);
    target.tvOrienteerCouponPreferenceSelection = Utils.findRequiredViewAsType(source, R.id.tv_orienteer_coupon_preference_selection, "field 'tvOrienteerCouponPreferenceSelection'", TextView.class);
    target.tvOrienteerCouponCustomerActivity = Utils.findRequiredViewAsType(source, R.id.tv_orienteer_coupon_customer_activity, "field 'tvOrienteerCouponCustomerActivity'", TextView.class);
    target.tvOrienteerCouponSelectCrowd = Utils.findRequiredViewAsType(source, R.id.tv_orienteer_coupon_select_crowd, "field 'tvOrienteerCouponSelectCrowd'", TextView.class);
    target.tvOrienteerCouponTotal = Utils.findRequiredViewAsType(source, R.id.tv_orienteer_coupon_total, "field 'tvOrienteerCouponTotal'", TextView.class);
    target.tvOrienteerCouponHint = Utils.findRequiredViewAsType(source, R.id.tv_orienteer_coupon_hint, "field 'tvOrienteerCouponHint'", TextView.class);
    // The same local variable is reused for every clickable view, so each view is copied into its
    // own field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "method 'onViewClick'");
    titleBarBackView = view;
    // A debouncing listener ignores further clicks until the main thread re-enables it, so a rapid
    // double tap reaches onViewClick once. The clicked view passed through is the only thing that
    // tells the seven sources apart inside onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_orienteer_coupon_select_coupons, "method 'onViewClick'");
    llOrienteerCouponSelectCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_orienteer_coupon_trading_area, "method 'onViewClick'");
    llOrienteerCouponTradingAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_orienteer_coupon_preference_selection, "method 'onViewClick'");
    llOrienteerCouponPreferenceSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_orienteer_coupon_customer_activity, "method 'onViewClick'");
    llOrienteerCouponCustomerActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_orienteer_coupon_select_crowd, "method 'onViewClick'");
    llOrienteerCouponSelectCrowdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Last binding in the constructor: if this lookup throws, the six listeners above are already
    // attached.
    view = Utils.findRequiredView(source, R.id.but_orienteer_coupon_immediate_payment, "method 'onViewClick'");
    butOrienteerCouponImmediatePaymentView = view;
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
    OrienteerCouponActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step fails the binding already counts as
    // cleared.
    this.target = null;

    // After unbind, code in the activity that still reads these fields gets null rather than a
    // detached view.
    target.rgOrienteerCouponOptionPayment = null;
    target.tvOrienteerCouponSelectCoupons = null;
    target.tvOrienteerCouponTradingArea = null;
    target.tvOrienteerCouponPreferenceSelection = null;
    target.tvOrienteerCouponCustomerActivity = null;
    target.tvOrienteerCouponSelectCrowd = null;
    target.tvOrienteerCouponTotal = null;
    target.tvOrienteerCouponHint = null;

    // Removing each listener drops the anonymous listener and its captured reference to the
    // activity; the field is nulled afterwards.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    llOrienteerCouponSelectCouponsView.setOnClickListener(null);
    llOrienteerCouponSelectCouponsView = null;
    llOrienteerCouponTradingAreaView.setOnClickListener(null);
    llOrienteerCouponTradingAreaView = null;
    llOrienteerCouponPreferenceSelectionView.setOnClickListener(null);
    llOrienteerCouponPreferenceSelectionView = null;
    llOrienteerCouponCustomerActivityView.setOnClickListener(null);
    llOrienteerCouponCustomerActivityView = null;
    llOrienteerCouponSelectCrowdView.setOnClickListener(null);
    llOrienteerCouponSelectCrowdView = null;
    butOrienteerCouponImmediatePaymentView.setOnClickListener(null);
    butOrienteerCouponImmediatePaymentView = null;
  }
}
