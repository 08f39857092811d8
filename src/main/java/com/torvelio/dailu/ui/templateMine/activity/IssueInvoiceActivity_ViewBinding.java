/*
 * Attaches a debounced click listener to each of two views, and each listener only forwards the
 * clicked view to the activity's handler. No activity fields are assigned. Both views share one
 * handler, which receives the clicked view as its argument, and this class keeps each view so
 * unbind can detach it.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

/**
 * Sends clicks on IssueInvoiceActivity's two entries to onViewClick.
 */
public class IssueInvoiceActivity_ViewBinding implements Unbinder {
  private IssueInvoiceActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity is never given this view as a field.
   */
  private View view2131230971;

  private View view2131230972;

  @UiThread
  public IssueInvoiceActivity_ViewBinding(IssueInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueInvoiceActivity_ViewBinding(final IssueInvoiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_issue_invoice_apply, "method 'onViewClick'");
    view2131230971 = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself, so a
    // quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue_invoice_logs, "method 'onViewClick'");
    view2131230972 = view;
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
    IssueInvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener drops the anonymous class's reference to the activity, so a view that
    // outlives the binding cannot call into it.
    view2131230971.setOnClickListener(null);
    view2131230971 = null;
    view2131230972.setOnClickListener(null);
    view2131230972 = null;
  }
}
