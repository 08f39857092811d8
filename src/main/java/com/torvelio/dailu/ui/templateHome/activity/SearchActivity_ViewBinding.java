/*
 * Binds the views of SearchActivity by id and routes taps on three of them to its onViewClick,
 * then undoes all of it in unbind. The constructor looks up each view in the given source root and
 * fails with the quoted field description when an id is missing or the type does not match. It
 * keeps the three clickable views so their listeners can be removed later. unbind may run only
 * once: it clears the target first, sets every bound field to null and detaches the listeners.
 */
package com.torvelio.dailu.ui.templateHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept only so unbind can remove its listener; the activity's own field is cleared separately.
   */
  private View tvSearchBtnView;

  private View tvSearchAffirmVerificationView;

  private View ivSearchDeleteView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first, then cast for the field, then
    // given its listener.
    View view;
    target.llSearchHint = Utils.findRequiredViewAsType(source, R.id.ll_search_hint, "field 'llSearchHint'", LinearLayout.class);
    target.llSearchCoupon = Utils.findRequiredViewAsType(source, R.id.ll_search_coupon, "field 'llSearchCoupon'", LinearLayout.class);
    target.etSearchEdit = Utils.findRequiredViewAsType(source, R.id.et_search_edit, "field 'etSearchEdit'", EditText.class);
    // The message names both the field and the method, so a missing view points to both of its
    // uses.
    view = Utils.findRequiredView(source, R.id.tv_search_btn, "field 'tvSearchBtn' and method 'onViewClick'");
    target.tvSearchBtn = Utils.castView(view, R.id.tv_search_btn, "field 'tvSearchBtn'", TextView.class);
    tvSearchBtnView = view;
    // DebouncingOnClickListener ignores taps that arrive too soon after one it has just handled,
    // so a quick double tap on search sends one request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvSearchCouponStore = Utils.findRequiredViewAsType(source, R.id.tv_search_coupon_store, "field 'tvSearchCouponStore'", TextView.class);
    target.ivSearchCouponIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_coupon_icon, "field 'ivSearchCouponIcon'", ImageView.class);
    target.tvSearchCouponName = Utils.findRequiredViewAsType(source, R.id.tv_search_coupon_name, "field 'tvSearchCouponName'", TextView.class);
    target.tvSearchCouponCode = Utils.findRequiredViewAsType(source, R.id.tv_search_coupon_code, "field 'tvSearchCouponCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_affirm_verification, "field 'tvSearchAffirmVerification' and method 'onViewClick'");
    target.tvSearchAffirmVerification = Utils.castView(view, R.id.tv_search_affirm_verification, "field 'tvSearchAffirmVerification'", TextView.class);
    tvSearchAffirmVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvSearchAffirmVerificationHint = Utils.findRequiredViewAsType(source, R.id.tv_search_affirm_verification_hint, "field 'tvSearchAffirmVerificationHint'", TextView.class);
    target.rlSearchCoupons = Utils.findRequiredViewAsType(source, R.id.rl_search_coupons, "field 'rlSearchCoupons'", RelativeLayout.class);
    target.tvSearchCouponsName = Utils.findRequiredViewAsType(source, R.id.tv_search_coupons_name, "field 'tvSearchCouponsName'", TextView.class);
    target.tvSearchCouponsValue = Utils.findRequiredViewAsType(source, R.id.tv_search_coupons_value, "field 'tvSearchCouponsValue'", TextView.class);
    target.tvSearchCouponsActivityDate = Utils.findRequiredViewAsType(source, R.id.tv_search_coupons_activity_date, "field 'tvSearchCouponsActivityDate'", TextView.class);
    target.tvSearchCouponsActivityDescription = Utils.findRequiredViewAsType(source, R.id.tv_search_coupons_activity_description, "field 'tvSearchCouponsActivityDescription'", TextView.class);
    target.rlSearchPullEmpty = Utils.findRequiredViewAsType(source, R.id.rl_search_pull_empty, "field 'rlSearchPullEmpty'", RelativeLayout.class);
    // This view has no field in the activity, so it is only found and never cast, and only its
    // listener is kept.
    view = Utils.findRequiredView(source, R.id.iv_search_delete, "method 'onViewClick'");
    ivSearchDeleteView = view;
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
    SearchActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearchHint = null;
    target.llSearchCoupon = null;
    target.etSearchEdit = null;
    target.tvSearchBtn = null;
    target.tvSearchCouponStore = null;
    target.ivSearchCouponIcon = null;
    target.tvSearchCouponName = null;
    target.tvSearchCouponCode = null;
    target.tvSearchAffirmVerification = null;
    target.tvSearchAffirmVerificationHint = null;
    target.rlSearchCoupons = null;
    target.tvSearchCouponsName = null;
    target.tvSearchCouponsValue = null;
    target.tvSearchCouponsActivityDate = null;
    target.tvSearchCouponsActivityDescription = null;
    target.rlSearchPullEmpty = null;

    // Removing the listeners drops their hold on the activity, which each listener keeps through
    // the captured target.
    tvSearchBtnView.setOnClickListener(null);
    tvSearchBtnView = null;
    tvSearchAffirmVerificationView.setOnClickListener(null);
    tvSearchAffirmVerificationView = null;
    ivSearchDeleteView.setOnClickListener(null);
    ivSearchDeleteView = null;
  }
}
