/*
 * Binds the coupon success activity's five text views by id and sends clicks on the title bar's
 * right text to its onViewClick. unbind undoes both and may be called only once.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

public class CouponsCreateSuccessActivity_ViewBinding implements Unbinder {
  private CouponsCreateSuccessActivity target;

  /**
   * Held so that unbind can clear the listener on that view.
   */
  private View titleBarRightView;

  @UiThread
  public CouponsCreateSuccessActivity_ViewBinding(CouponsCreateSuccessActivity target) {
    // Searches from the decor view, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponsCreateSuccessActivity_ViewBinding(final CouponsCreateSuccessActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws IllegalStateException naming the field in
    // the quoted text.
    target.coupons_create_success_title = Utils.findRequiredViewAsType(source, R.id.coupons_create_success_title, "field 'coupons_create_success_title'", TextView.class);
    target.coupons_create_success_money = Utils.findRequiredViewAsType(source, R.id.coupons_create_success_money, "field 'coupons_create_success_money'", TextView.class);
    target.coupons_create_success_limit_collar = Utils.findRequiredViewAsType(source, R.id.coupons_create_success_limit_collar, "field 'coupons_create_success_limit_collar'", TextView.class);
    target.coupons_create_success_condition = Utils.findRequiredViewAsType(source, R.id.coupons_create_success_condition, "field 'coupons_create_success_condition'", TextView.class);
    target.coupons_create_success_time = Utils.findRequiredViewAsType(source, R.id.coupons_create_success_time, "field 'coupons_create_success_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_right_tv, "method 'onViewClick'");
    titleBarRightView = view;
    // The debouncing wrapper ignores repeat taps until the main thread has handled the first, so a
    // double tap does not ask to finish twice.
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
    CouponsCreateSuccessActivity target = this.target;
    // Guards against a second unbind; target is nulled before the fields so the binder lets go of
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coupons_create_success_title = null;
    target.coupons_create_success_money = null;
    target.coupons_create_success_limit_collar = null;
    target.coupons_create_success_condition = null;
    target.coupons_create_success_time = null;

    // The anonymous listener captures the activity, so it is removed to keep the view from
    // referencing it.
    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
  }
}
