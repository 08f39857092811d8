/*
 * Connects GoodsManageEditSpecialSuggestionActivity to its layout for ButterKnife: finds each
 * annotated view by id and assigns it to the matching field, then routes clicks on the two rows
 * and the complete button to onViewClick. Each bound view with a listener is kept in a field so
 * unbind can remove that listener and drop the reference.
 */
package com.torvelio.dailu.ui.templateGoodsManage.activity;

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

public class GoodsManageEditSpecialSuggestionActivity_ViewBinding implements Unbinder {
  private GoodsManageEditSpecialSuggestionActivity target;

  private View view2131689769;

  private View view2131689773;

  private View view2131689767;

  @UiThread
  public GoodsManageEditSpecialSuggestionActivity_ViewBinding(
      GoodsManageEditSpecialSuggestionActivity target) {
    // Binds against the activity's window decor view, so all of its layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsManageEditSpecialSuggestionActivity_ViewBinding(
      final GoodsManageEditSpecialSuggestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing or has the wrong type, so a layout
    // without one of these ids fails at bind time rather than later.
    target.tvGoodsEditSpecialSuggestionOpeningHours = Utils.findRequiredViewAsType(source, R.id.tv_goods_edit_special_suggestion_opening_hours, "field 'tvGoodsEditSpecialSuggestionOpeningHours'", TextView.class);
    target.tvGoodsEditSpecialSuggestionClosingTime = Utils.findRequiredViewAsType(source, R.id.tv_goods_edit_special_suggestion_closing_time, "field 'tvGoodsEditSpecialSuggestionClosingTime'", TextView.class);
    target.tvGoodsEditSpecialSuggestionSelectIndate = Utils.findRequiredViewAsType(source, R.id.tv_goods_edit_special_suggestion_select_indate, "field 'tvGoodsEditSpecialSuggestionSelectIndate'", TextView.class);
    target.cbGoodsEditSpecialSuggestionNoBooking = Utils.findRequiredViewAsType(source, R.id.cb_goods_edit_special_suggestion_no_booking, "field 'cbGoodsEditSpecialSuggestionNoBooking'", CheckBox.class);
    target.etGoodsEditSpecialSuggestionReservationDate = Utils.findRequiredViewAsType(source, R.id.et_goods_edit_special_suggestion_reservation_date, "field 'etGoodsEditSpecialSuggestionReservationDate'", EditText.class);
    target.cbGoodsEditSpecialSuggestionNoDate = Utils.findRequiredViewAsType(source, R.id.cb_goods_edit_special_suggestion_no_date, "field 'cbGoodsEditSpecialSuggestionNoDate'", CheckBox.class);
    target.tvGoodsEditSpecialSuggestionNoDate = Utils.findRequiredViewAsType(source, R.id.tv_goods_edit_special_suggestion_no_date, "field 'tvGoodsEditSpecialSuggestionNoDate'", TextView.class);
    target.etGoodsEditSpecialSuggestionAgainHour = Utils.findRequiredViewAsType(source, R.id.et_goods_edit_special_suggestion_again_hour, "field 'etGoodsEditSpecialSuggestionAgainHour'", EditText.class);
    target.etGoodsEditSpecialSuggestionMattersNeedAttention = Utils.findRequiredViewAsType(source, R.id.et_goods_edit_special_suggestion_matters_need_attention, "field 'etGoodsEditSpecialSuggestionMattersNeedAttention'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_edit_special_suggestion_select_indate, "method 'onViewClick'");
    view2131689769 = view;
    // The debouncing listener drops clicks that come too close together, so a quick double tap
    // does not open a dialog twice or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_goods_edit_special_suggestion_complete, "method 'onViewClick'");
    view2131689773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_edit_special_suggestion_no_reception_date, "method 'onViewClick'");
    view2131689767 = view;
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
    GoodsManageEditSpecialSuggestionActivity target = this.target;
    // A second unbind throws instead of passing silently, since target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsEditSpecialSuggestionOpeningHours = null;
    target.tvGoodsEditSpecialSuggestionClosingTime = null;
    target.tvGoodsEditSpecialSuggestionSelectIndate = null;
    target.cbGoodsEditSpecialSuggestionNoBooking = null;
    target.etGoodsEditSpecialSuggestionReservationDate = null;
    target.cbGoodsEditSpecialSuggestionNoDate = null;
    target.tvGoodsEditSpecialSuggestionNoDate = null;
    target.etGoodsEditSpecialSuggestionAgainHour = null;
    target.etGoodsEditSpecialSuggestionMattersNeedAttention = null;

    // Removes each click listener before dropping the view, so the views stop calling into the
    // activity.
    view2131689769.setOnClickListener(null);
    view2131689769 = null;
    view2131689773.setOnClickListener(null);
    view2131689773 = null;
    view2131689767.setOnClickListener(null);
    view2131689767 = null;
  }
}
