/*
 * Connects ScanDetailsActivity's view fields to the views in its layout and routes clicks on the
 * confirm button to onViewClick. The constructors look up each view by id and assign it to the
 * activity's fields. unbind reverses this by clearing those fields and the click listener. Binding
 * must happen before any field is used, and unbind may run only once per binding.
 */
package com.torvelio.dailu.ui.templateHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

public class ScanDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to detect a second unbind.
   */
  private ScanDetailsActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View affirmVerificationView;

  @UiThread
  public ScanDetailsActivity_ViewBinding(ScanDetailsActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanDetailsActivity_ViewBinding(final ScanDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, so a layout
    // change fails here at bind time rather than later.
    target.tvScanDetailsCouponStore = Utils.findRequiredViewAsType(source, R.id.tv_scan_details_coupon_store, "field 'tvScanDetailsCouponStore'", TextView.class);
    target.ivScanDetailsCouponIcon = Utils.findRequiredViewAsType(source, R.id.iv_scan_details_coupon_icon, "field 'ivScanDetailsCouponIcon'", ImageView.class);
    target.tvScanDetailsCouponName = Utils.findRequiredViewAsType(source, R.id.tv_scan_details_coupon_name, "field 'tvScanDetailsCouponName'", TextView.class);
    target.tvScanDetailsCouponCode = Utils.findRequiredViewAsType(source, R.id.tv_scan_details_coupon_code, "field 'tvScanDetailsCouponCode'", TextView.class);
    // Looked up without a cast first, because the same view also gets the click listener below.
    view = Utils.findRequiredView(source, R.id.tv_scan_details_affirm_verification, "field 'tvScanDetailsAffirmVerification' and method 'onViewClick'");
    target.tvScanDetailsAffirmVerification = Utils.castView(view, R.id.tv_scan_details_affirm_verification, "field 'tvScanDetailsAffirmVerification'", TextView.class);
    affirmVerificationView = view;
    // The debouncing listener ignores further clicks until the previous one is released on the
    // next frame, so a quick double tap does not send two verification requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvScanDetailsAffirmVerificationHint = Utils.findRequiredViewAsType(source, R.id.tv_scan_details_affirm_verification_hint, "field 'tvScanDetailsAffirmVerificationHint'", TextView.class);
    target.llScanDetailsContent = Utils.findRequiredViewAsType(source, R.id.ll_scan_details_content, "field 'llScanDetailsContent'", LinearLayout.class);
    target.rlScanDetailsCoupons = Utils.findRequiredViewAsType(source, R.id.rl_scan_details_coupons, "field 'rlScanDetailsCoupons'", RelativeLayout.class);
    target.tvScanDetailsCouponsName = Utils.findRequiredViewAsType(source, R.id.tv_scan_details_coupons_name, "field 'tvScanDetailsCouponsName'", TextView.class);
    target.tvScanDetailsCouponsValue = Utils.findRequiredViewAsType(source, R.id.tv_scan_details_coupons_value, "field 'tvScanDetailsCouponsValue'", TextView.class);
    target.tvScanDetailsCouponsActivityDate = Utils.findRequiredViewAsType(source, R.id.tv_scan_details_coupons_activity_date, "field 'tvScanDetailsCouponsActivityDate'", TextView.class);
    target.tvScanDetailsCouponsActivityDescription = Utils.findRequiredViewAsType(source, R.id.tv_scan_details_coupons_activity_description, "field 'tvScanDetailsCouponsActivityDescription'", TextView.class);
    target.rlScanDetailsPullEmpty = Utils.findRequiredViewAsType(source, R.id.rl_scan_details_pull_empty, "field 'rlScanDetailsPullEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanDetailsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity no longer holds the views after unbinding.
    target.tvScanDetailsCouponStore = null;
    target.ivScanDetailsCouponIcon = null;
    target.tvScanDetailsCouponName = null;
    target.tvScanDetailsCouponCode = null;
    target.tvScanDetailsAffirmVerification = null;
    target.tvScanDetailsAffirmVerificationHint = null;
    target.llScanDetailsContent = null;
    target.rlScanDetailsCoupons = null;
    target.tvScanDetailsCouponsName = null;
    target.tvScanDetailsCouponsValue = null;
    target.tvScanDetailsCouponsActivityDate = null;
    target.tvScanDetailsCouponsActivityDescription = null;
    target.rlScanDetailsPullEmpty = null;

    // Detaches the listener, whose anonymous class holds the activity, so the view no longer
    // refers to it.
    affirmVerificationView.setOnClickListener(null);
    affirmVerificationView = null;
  }
}
