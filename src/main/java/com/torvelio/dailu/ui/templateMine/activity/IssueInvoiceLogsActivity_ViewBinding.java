/*
 * Binds IssueInvoiceLogsActivity's list, empty-message text and empty-state image by id, and
 * clears them on unbind. No click listeners are attached here; the list's clicks are set by the
 * activity's adapter.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

public class IssueInvoiceLogsActivity_ViewBinding implements Unbinder {
  private IssueInvoiceLogsActivity target;

  @UiThread
  public IssueInvoiceLogsActivity_ViewBinding(IssueInvoiceLogsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueInvoiceLogsActivity_ViewBinding(IssueInvoiceLogsActivity target, View source) {
    this.target = target;

    // mRefreshView must be a RecyclerView, or binding fails with an error naming the field.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", RecyclerView.class);
    target.pullEmptyTv = Utils.findRequiredViewAsType(source, R.id.pull_empty_tv, "field 'pullEmptyTv'", TextView.class);
    target.pullEmptyImg = Utils.findRequiredViewAsType(source, R.id.pull_empty_img, "field 'pullEmptyImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueInvoiceLogsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.pullEmptyTv = null;
    target.pullEmptyImg = null;
  }
}
