/*
 * Connects DataMonthDataActivity's list to its field and sends clicks on the title bar's right
 * text to onViewClick; unbind clears the field and the listener, and can run once.
 */
package com.torvelio.dailu.ui.templateHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;
import com.yang.base.widgets.ListViewScroll;

/**
 * Binds the monthly list and routes the title bar's filter text to onViewClick.
 */
public class DataMonthDataActivity_ViewBinding implements Unbinder {
  private DataMonthDataActivity target;

  private View titleBarRightTvView;

  @UiThread
  public DataMonthDataActivity_ViewBinding(DataMonthDataActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataMonthDataActivity_ViewBinding(final DataMonthDataActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes this lookup throw, naming the field.
    target.data_month_data_list = Utils.findRequiredViewAsType(source, R.id.data_month_data_list, "field 'data_month_data_list'", ListViewScroll.class);
    // The title bar's right text is only a click target, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.title_bar_right_tv, "method 'onViewClick'");
    titleBarRightTvView = view;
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
    DataMonthDataActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.data_month_data_list = null;

    // Removing the listener stops the view from referring to the activity after unbind.
    titleBarRightTvView.setOnClickListener(null);
    titleBarRightTvView = null;
  }
}
