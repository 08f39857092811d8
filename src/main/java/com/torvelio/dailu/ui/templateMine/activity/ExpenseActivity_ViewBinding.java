/*
 * Looks up four views in the activity's layout and stores them straight into its fields, then
 * clears those same fields in unbind. Construction must follow layout inflation, and unbind may
 * run only once per instance.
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

/**
 * Binds ExpenseActivity's list, its empty view and the hint above the list.
 */
public class ExpenseActivity_ViewBinding implements Unbinder {
  private ExpenseActivity target;

  @UiThread
  public ExpenseActivity_ViewBinding(ExpenseActivity target) {
    // The decor view is the search root, so the content view must already be set or each required
    // lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpenseActivity_ViewBinding(ExpenseActivity target, View source) {
    this.target = target;

    target.pullEmptyImg = Utils.findRequiredViewAsType(source, R.id.pull_empty_img, "field 'pullEmptyImg'", ImageView.class);
    target.pullEmptyTv = Utils.findRequiredViewAsType(source, R.id.pull_empty_tv, "field 'pullEmptyTv'", TextView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", RecyclerView.class);
    target.tvExpenseHint = Utils.findRequiredViewAsType(source, R.id.tv_expense_hint, "field 'tvExpenseHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenseActivity target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullEmptyImg = null;
    target.pullEmptyTv = null;
    target.mRefreshView = null;
    target.tvExpenseHint = null;
  }
}
