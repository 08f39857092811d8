/*
 * Assigns five fragment fields from the given root view and attaches debounced listeners to two
 * views that forward to OnClick. The right title text view is both a field and a click target; the
 * create entry is only a click target, held here for unbind. unbind empties the fields, detaches
 * both listeners and throws if repeated.
 */
package com.torvelio.dailu.ui.templatePlaza.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

/**
 * Binds the plaza tab's title bar, tabs, pager and empty panel, and routes the two create entries to
 * OnClick. It needs an explicit source view because it offers no single-argument constructor.
 */
public class PlazaFragment_ViewBinding implements Unbinder {
  private PlazaFragment target;

  /**
   * Holds the same view as target.title_bar_right_tv, kept separately because unbind nulls the
   * fragment field before removing the listener.
   */
  private View titleBarRightTvView;

  private View plazaCreateActivitiesView;

  @UiThread
  public PlazaFragment_ViewBinding(final PlazaFragment target, View source) {
    this.target = target;

    View view;
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    // Fetched uncast so this exact instance can receive the listener after castView confirms it is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.title_bar_right_tv, "field 'title_bar_right_tv' and method 'OnClick'");
    target.title_bar_right_tv = Utils.castView(view, R.id.title_bar_right_tv, "field 'title_bar_right_tv'", TextView.class);
    titleBarRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // The empty panel must be a LinearLayout in the layout, or the typed lookup throws.
    target.plaza_empty_liner = Utils.findRequiredViewAsType(source, R.id.plaza_empty_liner, "field 'plaza_empty_liner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.plaza_create_activities, "method 'OnClick'");
    plazaCreateActivitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlazaFragment target = this.target;
    // Fails on a second call, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarTitle = null;
    target.title_bar_right_tv = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.plaza_empty_liner = null;

    titleBarRightTvView.setOnClickListener(null);
    titleBarRightTvView = null;
    plazaCreateActivitiesView.setOnClickListener(null);
    plazaCreateActivitiesView = null;
  }
}
