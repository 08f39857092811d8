/*
 * Connects DataVerticalHorizontalActivity to its layout by filling nine view fields on the
 * activity and attaching click listeners to five views that all forward to the same onViewClick
 * method. Three of the clickable views are also stored as activity fields, while the title layout
 * and the title-bar right image are only click targets. The binding keeps its own reference to
 * every clicked view, so unbind can remove the listeners and drop all references, after which the
 * activity's bound fields are null.
 */
package com.torvelio.dailu.ui.templateHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.torvelio.dailu.R;
import com.yang.base.widgets.GridViewScroll;

public class DataVerticalHorizontalActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private DataVerticalHorizontalActivity target;

  /**
   * These five fields hold the clickable views only so that unbind can detach their listeners. The
   * title and right-image views are not written to the activity here.
   */
  private View viewThisWeek;

  private View viewLastWeek;

  private View viewScreeningMonth;

  private View viewTitle;

  private View viewTitleBarRight;

  @UiThread
  public DataVerticalHorizontalActivity_ViewBinding(DataVerticalHorizontalActivity target) {
    // Uses the window's decor view as the lookup root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataVerticalHorizontalActivity_ViewBinding(final DataVerticalHorizontalActivity target,
      View source) {
    this.target = target;

    // Reused as a temporary holder for each clickable view in turn.
    View view;
    // Views without click handling are found and cast in one step, and a missing id or wrong type
    // throws.
    target.tvDataVerticalHorizontalThriftAdCosts = Utils.findRequiredViewAsType(source, R.id.tv_data_vertical_horizontal_thrift_ad_costs, "field 'tvDataVerticalHorizontalThriftAdCosts'", TextView.class);
    target.gvsDataVerticalHorizontalTotal = Utils.findRequiredViewAsType(source, R.id.gvs_data_vertical_horizontal_total, "field 'gvsDataVerticalHorizontalTotal'", GridViewScroll.class);
    target.lcDataVerticalHorizontalChart1 = Utils.findRequiredViewAsType(source, R.id.lc_data_vertical_horizontal_chart1, "field 'lcDataVerticalHorizontalChart1'", LineChart.class);
    target.lcDataVerticalHorizontalChart2 = Utils.findRequiredViewAsType(source, R.id.lc_data_vertical_horizontal_chart2, "field 'lcDataVerticalHorizontalChart2'", LineChart.class);
    target.rvDataVerticalHorizontalChart1 = Utils.findRequiredViewAsType(source, R.id.rv_data_vertical_horizontal_chart1, "field 'rvDataVerticalHorizontalChart1'", RecyclerView.class);
    target.rvDataVerticalHorizontalChart2 = Utils.findRequiredViewAsType(source, R.id.rv_data_vertical_horizontal_chart2, "field 'rvDataVerticalHorizontalChart2'", RecyclerView.class);
    // Clickable views are first found as a plain View and then cast when an activity field also
    // needs them. The description string names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.tv_data_vertical_horizontal_this_week, "field 'tvDataVerticalHorizontalThisWeek' and method 'onViewClick'");
    target.tvDataVerticalHorizontalThisWeek = Utils.castView(view, R.id.tv_data_vertical_horizontal_this_week, "field 'tvDataVerticalHorizontalThisWeek'", TextView.class);
    viewThisWeek = view;
    // DebouncingOnClickListener ignores clicks that arrive too close together. doClick then passes
    // the clicked view on, so onViewClick can tell the five sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_vertical_horizontal_last_week, "field 'tvDataVerticalHorizontalLastWeek' and method 'onViewClick'");
    target.tvDataVerticalHorizontalLastWeek = Utils.castView(view, R.id.tv_data_vertical_horizontal_last_week, "field 'tvDataVerticalHorizontalLastWeek'", TextView.class);
    viewLastWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_vertical_horizontal_screening_month, "field 'tvDataVerticalHorizontalScreeningMonth' and method 'onViewClick'");
    target.tvDataVerticalHorizontalScreeningMonth = Utils.castView(view, R.id.tv_data_vertical_horizontal_screening_month, "field 'tvDataVerticalHorizontalScreeningMonth'", TextView.class);
    viewScreeningMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The title layout is only a click target, so no cast or activity field is needed.
    view = Utils.findRequiredView(source, R.id.rl_data_vertical_horizontal_title, "method 'onViewClick'");
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_right_img, "method 'onViewClick'");
    viewTitleBarRight = view;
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
    DataVerticalHorizontalActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDataVerticalHorizontalThriftAdCosts = null;
    target.gvsDataVerticalHorizontalTotal = null;
    target.lcDataVerticalHorizontalChart1 = null;
    target.lcDataVerticalHorizontalChart2 = null;
    target.rvDataVerticalHorizontalChart1 = null;
    target.rvDataVerticalHorizontalChart2 = null;
    target.tvDataVerticalHorizontalThisWeek = null;
    target.tvDataVerticalHorizontalLastWeek = null;
    target.tvDataVerticalHorizontalScreeningMonth = null;

    // Listeners are removed from the stored views before the references are dropped, so the views
    // no longer refer back to the activity.
    viewThisWeek.setOnClickListener(null);
    viewThisWeek = null;
    viewLastWeek.setOnClickListener(null);
    viewLastWeek = null;
    viewScreeningMonth.setOnClickListener(null);
    viewScreeningMonth = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewTitleBarRight.setOnClickListener(null);
    viewTitleBarRight = null;
  }
}
