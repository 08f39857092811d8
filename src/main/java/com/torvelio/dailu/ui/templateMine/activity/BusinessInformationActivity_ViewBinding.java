/*
 * Connects a BusinessInformationActivity to its layout. The constructor looks up sixteen views by
 * id and stores them in the activity's fields. It then attaches click listeners to four more
 * views, all of which forward to the activity's single onViewClick handler. Those four views are
 * kept here because unbind needs them to detach the listeners. The target field is the shared
 * state: the constructor sets it and unbind clears it, so binding must happen before the activity
 * touches any bound field, and unbind may run only once.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;
import com.torvelio.dailu.widget.TextViewDrawable;
import com.yang.base.widgets.photopicker.widgets.PhotoPickerView;

/**
 * 商家信息
 */
public class BusinessInformationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value afterwards marks the bindings as cleared,
   * which is how a second unbind call is detected.
   */
  private BusinessInformationActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the other three
   * view fields below.
   */
  private View viewOpeningHours;

  private View viewClosingTime;

  private View viewTradingArea;

  private View viewUpdate;

  @UiThread
  public BusinessInformationActivity_ViewBinding(BusinessInformationActivity target) {
    // Uses the window's decor view as the search root, so any view anywhere in the activity's
    // window can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessInformationActivity_ViewBinding(final BusinessInformationActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception quoting the given description if the id is missing from
    // source or the view is not of the given class. A layout change that drops or retypes one of
    // these views therefore shows up at bind time rather than as a later null.
    target.tvBusinessInformationTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_business_information_title_hint, "field 'tvBusinessInformationTitleHint'", TextView.class);
    target.ppvBusinessInformationPhoto = Utils.findRequiredViewAsType(source, R.id.ppv_business_information_photo, "field 'ppvBusinessInformationPhoto'", PhotoPickerView.class);
    target.tvdBusinessInformationQualificationHint = Utils.findRequiredViewAsType(source, R.id.tvd_business_information_qualification_hint, "field 'tvdBusinessInformationQualificationHint'", TextViewDrawable.class);
    target.tvBusinessInformationIdentityCardHint = Utils.findRequiredViewAsType(source, R.id.tv_business_information_identity_card_hint, "field 'tvBusinessInformationIdentityCardHint'", TextView.class);
    target.tvBusinessInformationStoreName = Utils.findRequiredViewAsType(source, R.id.tv_business_information_store_name, "field 'tvBusinessInformationStoreName'", TextView.class);
    target.tvBusinessInformationStoreAccount = Utils.findRequiredViewAsType(source, R.id.tv_business_information_store_account, "field 'tvBusinessInformationStoreAccount'", TextView.class);
    target.tvBusinessInformationPrincipalName = Utils.findRequiredViewAsType(source, R.id.tv_business_information_principal_name, "field 'tvBusinessInformationPrincipalName'", TextView.class);
    target.tvBusinessInformationPrincipalPhone = Utils.findRequiredViewAsType(source, R.id.tv_business_information_principal_phone, "field 'tvBusinessInformationPrincipalPhone'", TextView.class);
    target.tvBusinessInformationOpeningHours = Utils.findRequiredViewAsType(source, R.id.tv_business_information_opening_hours, "field 'tvBusinessInformationOpeningHours'", TextView.class);
    target.tvBusinessInformationClosingTime = Utils.findRequiredViewAsType(source, R.id.tv_business_information_closing_time, "field 'tvBusinessInformationClosingTime'", TextView.class);
    target.ivBusinessInformationQualificationImg = Utils.findRequiredViewAsType(source, R.id.iv_business_information_qualification_img, "field 'ivBusinessInformationQualificationImg'", ImageView.class);
    target.ivBusinessInformationIdentityCardFront = Utils.findRequiredViewAsType(source, R.id.iv_business_information_identity_card_front, "field 'ivBusinessInformationIdentityCardFront'", ImageView.class);
    target.ivBusinessInformationIdentityCardVerso = Utils.findRequiredViewAsType(source, R.id.iv_business_information_identity_card_verso, "field 'ivBusinessInformationIdentityCardVerso'", ImageView.class);
    target.tvBusinessInformationAddress = Utils.findRequiredViewAsType(source, R.id.tv_business_information_address, "field 'tvBusinessInformationAddress'", TextView.class);
    target.etBusinessInformationDetailsAddress = Utils.findRequiredViewAsType(source, R.id.et_business_information_details_address, "field 'etBusinessInformationDetailsAddress'", TextView.class);
    target.tvBusinessInformationTradingArea = Utils.findRequiredViewAsType(source, R.id.tv_business_information_trading_area, "field 'tvBusinessInformationTradingArea'", TextView.class);
    // Clickable views are looked up but not stored in the activity; the description names the
    // handler method they feed.
    viewOpeningHours = Utils.findRequiredView(source, R.id.ll_business_information_opening_hours, "method 'onViewClick'");
    // The debouncing listener ignores taps that arrive before an earlier tap from any such
    // listener has been handled, so a quick double tap reaches onViewClick once.
    viewOpeningHours.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    viewClosingTime = Utils.findRequiredView(source, R.id.ll_business_information_closing_time, "method 'onViewClick'");
    viewClosingTime.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    viewTradingArea = Utils.findRequiredView(source, R.id.ll_business_information_trading_area, "method 'onViewClick'");
    viewTradingArea.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // All four views share one handler, and the tapped view passed as its argument is the only way
    // it can tell them apart.
    viewUpdate = Utils.findRequiredView(source, R.id.btn_business_information_update, "method 'onViewClick'");
    viewUpdate.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the nulling below still reaches the
    // activity.
    BusinessInformationActivity target = this.target;
    // A second call finds target already null and throws, instead of touching views that may
    // already be gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to its views, so they cannot be
    // used after unbind.
    target.tvBusinessInformationTitleHint = null;
    target.ppvBusinessInformationPhoto = null;
    target.tvdBusinessInformationQualificationHint = null;
    target.tvBusinessInformationIdentityCardHint = null;
    target.tvBusinessInformationStoreName = null;
    target.tvBusinessInformationStoreAccount = null;
    target.tvBusinessInformationPrincipalName = null;
    target.tvBusinessInformationPrincipalPhone = null;
    target.tvBusinessInformationOpeningHours = null;
    target.tvBusinessInformationClosingTime = null;
    target.ivBusinessInformationQualificationImg = null;
    target.ivBusinessInformationIdentityCardFront = null;
    target.ivBusinessInformationIdentityCardVerso = null;
    target.tvBusinessInformationAddress = null;
    target.etBusinessInformationDetailsAddress = null;
    target.tvBusinessInformationTradingArea = null;

    // The anonymous listeners capture the activity, so removing each one keeps a view that
    // outlives the activity from holding it reachable.
    viewOpeningHours.setOnClickListener(null);
    viewOpeningHours = null;
    viewClosingTime.setOnClickListener(null);
    viewClosingTime = null;
    viewTradingArea.setOnClickListener(null);
    viewTradingArea = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
  }
}
