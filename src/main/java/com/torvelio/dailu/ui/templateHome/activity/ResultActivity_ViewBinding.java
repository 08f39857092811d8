/*
 * Connects ResultActivity to its layout. The icon text goes into a field. The affirm view is
 * stored as a TextView in the activity and also gets a debounced listener that forwards clicks to
 * onViewClick. unbind clears both fields and the listener, and throws if called twice.
 */
package com.torvelio.dailu.ui.templateHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

/**
 * Binds the result text and the affirm view, which also routes its clicks to onViewClick.
 */
public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  /**
   * A second reference to the affirm view, kept here so unbind can still detach its listener after
   * it nulls the activity's field.
   */
  private View tvResultAffirmView;

  @UiThread
  public ResultActivity_ViewBinding(ResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvResultIcon = Utils.findRequiredViewAsType(source, R.id.tv_result_icon, "field 'tvResultIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_result_affirm, "field 'tvResultAffirm' and method 'onViewClick'");
    // castView checks that the view found above is a TextView and throws IllegalStateException if
    // not, so one lookup serves both the field and the click binding.
    target.tvResultAffirm = Utils.castView(view, R.id.tv_result_affirm, "field 'tvResultAffirm'", TextView.class);
    tvResultAffirmView = view;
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
    ResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResultIcon = null;
    target.tvResultAffirm = null;

    tvResultAffirmView.setOnClickListener(null);
    tvResultAffirmView = null;
  }
}
