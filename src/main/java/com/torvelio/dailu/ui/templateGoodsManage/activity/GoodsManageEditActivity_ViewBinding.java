/*
 * Connects GoodsManageEditActivity's fields and click handling to the views in its layout, and
 * undoes that connection on unbind. The constructor looks up each view by id under a root, assigns
 * 21 typed fields on the activity, and attaches a debouncing click listener to ten views. Every
 * one of those listeners calls the activity's onViewClick with the clicked view. The ten listener
 * views are also kept in fields here so unbind can detach their listeners. unbind must run at most
 * once: it clears the target, nulls every bound field and removes each listener.
 */
package com.torvelio.dailu.ui.templateGoodsManage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;
import com.yang.base.widgets.photopicker.widgets.PhotoPickerView;

public class GoodsManageEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private GoodsManageEditActivity target;

  /**
   * This field and the nine below keep the views that get click listeners, so unbind can remove
   * them; only two of these views also back activity fields.
   */
  private View view2131689758;

  private View view2131689747;

  private View view2131689745;

  private View view2131689754;

  private View view2131689761;

  private View view2131689756;

  private View view2131689752;

  private View view2131689741;

  private View view2131689749;

  private View view2131689498;

  /**
   * Uses the window's decor view as the root, so the layout must already be set on the activity or
   * the required lookups fail.
   */
  @UiThread
  public GoodsManageEditActivity_ViewBinding(GoodsManageEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsManageEditActivity_ViewBinding(final GoodsManageEditActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup, then copied to its own field before the listener is set.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.ppvGoodsManageEditPhotoPicker = Utils.findRequiredViewAsType(source, R.id.ppv_goods_manage_edit_photo_picker, "field 'ppvGoodsManageEditPhotoPicker'", PhotoPickerView.class);
    target.etGoodsManageAddTitle = Utils.findRequiredViewAsType(source, R.id.et_goods_manage_add_title, "field 'etGoodsManageAddTitle'", EditText.class);
    target.tvGoodsManageAddTextCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_manage_add_text_count, "field 'tvGoodsManageAddTextCount'", TextView.class);
    target.rlGoodsManageEditTitle = Utils.findRequiredViewAsType(source, R.id.rl_goods_manage_edit_title, "field 'rlGoodsManageEditTitle'", RelativeLayout.class);
    target.tvGoodsManageEditCouponsHint = Utils.findRequiredViewAsType(source, R.id.tv_goods_manage_edit_coupons_hint, "field 'tvGoodsManageEditCouponsHint'", TextView.class);
    target.etGoodsManageEditTitle = Utils.findRequiredViewAsType(source, R.id.et_goods_manage_edit_title, "field 'etGoodsManageEditTitle'", EditText.class);
    target.llGoodsManageEditTitle = Utils.findRequiredViewAsType(source, R.id.ll_goods_manage_edit_title, "field 'llGoodsManageEditTitle'", LinearLayout.class);
    target.tvGoodsManageEditHintTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_manage_edit_hint_title, "field 'tvGoodsManageEditHintTitle'", TextView.class);
    target.etGoodsManageEditStorePrice = Utils.findRequiredViewAsType(source, R.id.et_goods_manage_edit_store_price, "field 'etGoodsManageEditStorePrice'", EditText.class);
    target.tvGoodsManageEditNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_manage_edit_now_price, "field 'tvGoodsManageEditNowPrice'", TextView.class);
    target.rlGoodsManageEditGoodsDescribe = Utils.findRequiredViewAsType(source, R.id.rl_goods_manage_edit_goods_describe, "field 'rlGoodsManageEditGoodsDescribe'", RelativeLayout.class);
    target.etGoodsManageEditGoodsDescribe = Utils.findRequiredViewAsType(source, R.id.et_goods_manage_edit_goods_describe, "field 'etGoodsManageEditGoodsDescribe'", EditText.class);
    target.tvGoodsManageEditDescribe = Utils.findRequiredViewAsType(source, R.id.tv_goods_manage_edit_describe, "field 'tvGoodsManageEditDescribe'", TextView.class);
    target.tvGoodsManageEditSpecialSuggestion = Utils.findRequiredViewAsType(source, R.id.tv_goods_manage_edit_special_suggestion, "field 'tvGoodsManageEditSpecialSuggestion'", TextView.class);
    target.tvGoodsManageEditSelectBargainAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_manage_edit_select_bargain_amount, "field 'tvGoodsManageEditSelectBargainAmount'", TextView.class);
    // A field that also has a click handler is found untyped first and then cast, so the same view
    // can both fill the field and get the listener.
    view = Utils.findRequiredView(source, R.id.but_goods_manage_edit_submit, "field 'butGoodsManageEditSubmit' and method 'onViewClick'");
    target.butGoodsManageEditSubmit = Utils.castView(view, R.id.but_goods_manage_edit_submit, "field 'butGoodsManageEditSubmit'", Button.class);
    view2131689758 = view;
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // current one, so a fast double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same onViewClick, so the activity must tell clicks apart
        // by p0, the clicked view.
        target.onViewClick(p0);
      }
    });
    target.etGoodsManageEditRepertory = Utils.findRequiredViewAsType(source, R.id.et_goods_manage_edit_repertory, "field 'etGoodsManageEditRepertory'", EditText.class);
    target.cbGoodsManageEditNoCoupons = Utils.findRequiredViewAsType(source, R.id.cb_goods_manage_edit_no_coupons, "field 'cbGoodsManageEditNoCoupons'", CheckBox.class);
    target.tvGoodsManageEditCoupons = Utils.findRequiredViewAsType(source, R.id.tv_goods_manage_edit_coupons, "field 'tvGoodsManageEditCoupons'", TextView.class);
    target.tvGoodsManageEditGoodsClass = Utils.findRequiredViewAsType(source, R.id.tv_goods_manage_edit_goods_class, "field 'tvGoodsManageEditGoodsClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_goods_manage_edit_minus_repertory, "field 'ivGoodsManageEditMinusRepertory' and method 'onViewClick'");
    target.ivGoodsManageEditMinusRepertory = Utils.castView(view, R.id.iv_goods_manage_edit_minus_repertory, "field 'ivGoodsManageEditMinusRepertory'", ImageView.class);
    view2131689747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // From here on, views are looked up only to receive a click listener; the activity gets no
    // field for them, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_goods_manage_edit_select_bargain_amount, "method 'onViewClick'");
    view2131689745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_manage_edit_describe, "method 'onViewClick'");
    view2131689754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_goods_manage_edit_goods_describe_complete, "method 'onViewClick'");
    view2131689761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_manage_edit_special_suggestion, "method 'onViewClick'");
    view2131689756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_manage_edit_coupons, "method 'onViewClick'");
    view2131689752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_manage_edit_goods_class, "method 'onViewClick'");
    view2131689741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goods_manage_edit_add_repertory, "method 'onViewClick'");
    view2131689749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The title bar back view is also routed to onViewClick rather than being handled here.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "method 'onViewClick'");
    view2131689498 = view;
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
    GoodsManageEditActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the already-unbound state holds even if a later step
    // throws.
    this.target = null;

    // Dropping the activity's view references lets the views be freed with the layout; the
    // activity must not use these fields after unbind.
    target.ppvGoodsManageEditPhotoPicker = null;
    target.etGoodsManageAddTitle = null;
    target.tvGoodsManageAddTextCount = null;
    target.rlGoodsManageEditTitle = null;
    target.tvGoodsManageEditCouponsHint = null;
    target.etGoodsManageEditTitle = null;
    target.llGoodsManageEditTitle = null;
    target.tvGoodsManageEditHintTitle = null;
    target.etGoodsManageEditStorePrice = null;
    target.tvGoodsManageEditNowPrice = null;
    target.rlGoodsManageEditGoodsDescribe = null;
    target.etGoodsManageEditGoodsDescribe = null;
    target.tvGoodsManageEditDescribe = null;
    target.tvGoodsManageEditSpecialSuggestion = null;
    target.tvGoodsManageEditSelectBargainAmount = null;
    target.butGoodsManageEditSubmit = null;
    target.etGoodsManageEditRepertory = null;
    target.cbGoodsManageEditNoCoupons = null;
    target.tvGoodsManageEditCoupons = null;
    target.tvGoodsManageEditGoodsClass = null;
    target.ivGoodsManageEditMinusRepertory = null;

    // Removing each listener breaks the view-to-activity link the listener holds through the
    // captured target.
    view2131689758.setOnClickListener(null);
    view2131689758 = null;
    view2131689747.setOnClickListener(null);
    view2131689747 = null;
    view2131689745.setOnClickListener(null);
    view2131689745 = null;
    view2131689754.setOnClickListener(null);
    view2131689754 = null;
    view2131689761.setOnClickListener(null);
    view2131689761 = null;
    view2131689756.setOnClickListener(null);
    view2131689756 = null;
    view2131689752.setOnClickListener(null);
    view2131689752 = null;
    view2131689741.setOnClickListener(null);
    view2131689741 = null;
    view2131689749.setOnClickListener(null);
    view2131689749 = null;
    view2131689498.setOnClickListener(null);
    view2131689498 = null;
  }
}
