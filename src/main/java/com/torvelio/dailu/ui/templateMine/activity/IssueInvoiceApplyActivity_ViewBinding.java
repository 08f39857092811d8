/*
 * Binds the invoice-apply activity's views from a root view: it looks up a RecyclerView, a
 * select-all CheckBox and a next Button by id, stores them in the activity's fields, and sends
 * clicks on the last two to the activity's onViewClick. unbind undoes this by clearing those
 * fields and detaching both listeners, and it may run only once per binding.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

public class IssueInvoiceApplyActivity_ViewBinding implements Unbinder {
  private IssueInvoiceApplyActivity target;

  private View cbIssueInvoiceApplySelectAllView;
  private View butIssueInvoiceApplyNextView;

  @UiThread
  public IssueInvoiceApplyActivity_ViewBinding(IssueInvoiceApplyActivity target) {
    // The window's decor view is used as the root, so any id in the activity's whole layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueInvoiceApplyActivity_ViewBinding(final IssueInvoiceApplyActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", RecyclerView.class);
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.cb_issue_invoice_apply_select_all, "field 'cbIssueInvoiceApplySelectAll' and method 'onViewClick'");
    target.cbIssueInvoiceApplySelectAll = Utils.castView(view, R.id.cb_issue_invoice_apply_select_all, "field 'cbIssueInvoiceApplySelectAll'", CheckBox.class);
    // The raw view is kept here so that unbind can still detach the listener after the activity
    // field is nulled.
    cbIssueInvoiceApplySelectAllView = view;
    // The debouncing listener drops rapid repeat clicks before onViewClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_issue_invoice_apply_next, "field 'butIssueInvoiceApplyNext' and method 'onViewClick'");
    target.butIssueInvoiceApplyNext = Utils.castView(view, R.id.but_issue_invoice_apply_next, "field 'butIssueInvoiceApplyNext'", Button.class);
    butIssueInvoiceApplyNextView = view;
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
    IssueInvoiceApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second unbind call fails the null check above
    // instead of touching freed views.
    this.target = null;

    target.mRefreshView = null;
    target.cbIssueInvoiceApplySelectAll = null;
    target.butIssueInvoiceApplyNext = null;

    cbIssueInvoiceApplySelectAllView.setOnClickListener(null);
    cbIssueInvoiceApplySelectAllView = null;
    butIssueInvoiceApplyNextView.setOnClickListener(null);
    butIssueInvoiceApplyNextView = null;
  }
}
