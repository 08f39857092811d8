/*
 * Connects a coupon-creation activity to its layout. The constructor looks up nine input and
 * display widgets by resource id and stores them in the activity's fields. It then hooks three
 * clickable views so that each click goes to the activity's onViewClick, and keeps those three
 * views so unbind can detach their listeners. unbind may run only once, and it drops every
 * reference this object holds.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

public class CouponsCreateActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this to detect a second call.
   */
  private CouponsCreateActivity target;

  /**
   * Kept only so that unbind can remove the click listener from each clickable view.
   */
  private View butSubmitView;
  private View commencementDateView;
  private View expiryDateView;

  @UiThread
  public CouponsCreateActivity_ViewBinding(CouponsCreateActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponsCreateActivity_ViewBinding(final CouponsCreateActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, with the quoted description in its
    // message, if the id is missing from the layout or the view is not of the given class.
    target.coupons_create_name_edit = Utils.findRequiredViewAsType(source, R.id.coupons_create_name_edit, "field 'coupons_create_name_edit'", EditText.class);
    target.coupons_create_denomination_edit = Utils.findRequiredViewAsType(source, R.id.coupons_create_denomination_edit, "field 'coupons_create_denomination_edit'", EditText.class);
    target.coupons_create_limit_get_edit = Utils.findRequiredViewAsType(source, R.id.coupons_create_limit_get_edit, "field 'coupons_create_limit_get_edit'", EditText.class);
    target.plaza_create_activities_full_use_edit = Utils.findRequiredViewAsType(source, R.id.plaza_create_activities_full_use_edit, "field 'plaza_create_activities_full_use_edit'", EditText.class);
    target.plaza_create_activities_full_use_check = Utils.findRequiredViewAsType(source, R.id.plaza_create_activities_full_use_check, "field 'plaza_create_activities_full_use_check'", CheckBox.class);
    target.coupons_create_unconditional_check = Utils.findRequiredViewAsType(source, R.id.coupons_create_unconditional_check, "field 'coupons_create_unconditional_check'", CheckBox.class);
    target.tv_coupons_create_commencement_date = Utils.findRequiredViewAsType(source, R.id.tv_coupons_create_commencement_date, "field 'tv_coupons_create_commencement_date'", TextView.class);
    target.tv_coupons_create_expiry_date = Utils.findRequiredViewAsType(source, R.id.tv_coupons_create_expiry_date, "field 'tv_coupons_create_expiry_date'", TextView.class);
    target.coupons_create_discount_check = Utils.findRequiredViewAsType(source, R.id.coupons_create_discount_check, "field 'coupons_create_discount_check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.but_coupons_submit, "method 'onViewClick'");
    butSubmitView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap on submit reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Both date rows forward to the same onViewClick as submit, passing the clicked view, so one
    // handler can tell them apart by id.
    view = Utils.findRequiredView(source, R.id.ll_coupons_create_commencement_date, "method 'onViewClick'");
    commencementDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupons_create_expiry_date, "method 'onViewClick'");
    expiryDateView = view;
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
    CouponsCreateActivity target = this.target;
    // A second unbind call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the binding no longer holds the activity.
    this.target = null;

    target.coupons_create_name_edit = null;
    target.coupons_create_denomination_edit = null;
    target.coupons_create_limit_get_edit = null;
    target.plaza_create_activities_full_use_edit = null;
    target.plaza_create_activities_full_use_check = null;
    target.coupons_create_unconditional_check = null;
    target.tv_coupons_create_commencement_date = null;
    target.tv_coupons_create_expiry_date = null;
    target.coupons_create_discount_check = null;

    // Each anonymous listener captures the activity, so it is removed to keep the views from
    // referencing it.
    butSubmitView.setOnClickListener(null);
    butSubmitView = null;
    commencementDateView.setOnClickListener(null);
    commencementDateView = null;
    expiryDateView.setOnClickListener(null);
    expiryDateView = null;
  }
}
