/*
 * Connects AboutActivity to its layout. Two TextViews are stored in the activity's fields. Three
 * clickable views are kept only in this binding's fields, each with a debounced listener that
 * passes the clicked view to onViewClick. unbind detaches those listeners, nulls everything and
 * throws if called twice.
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

/**
 * Binds AboutActivity's version and hotline texts and sends clicks on its three entries to
 * onViewClick.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Holds the view found under tv_about_recommend, which only unbind uses, to detach its listener.
   */
  private View view2131230879;

  /**
   * Holds the rl_about_helpline view, for the same purpose.
   */
  private View view2131230880;

  /**
   * Holds the tv_about_service view, for the same purpose.
   */
  private View view2131230882;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.tvAboutLevel = Utils.findRequiredViewAsType(source, R.id.tv_about_level, "field 'tvAboutLevel'", TextView.class);
    target.tvAboutTelephone = Utils.findRequiredViewAsType(source, R.id.tv_about_telephone, "field 'tvAboutTelephone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_about_recommend, "method 'onViewClick'");
    view2131230879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Bound as a plain View with no type check, so any view type with this id works here.
    view = Utils.findRequiredView(source, R.id.rl_about_helpline, "method 'onViewClick'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_service, "method 'onViewClick'");
    view2131230882 = view;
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
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAboutLevel = null;
    target.tvAboutTelephone = null;

    // Each field is detached and then nulled in turn; the names must stay matched to the views
    // assigned in the constructor.
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131230882.setOnClickListener(null);
    view2131230882 = null;
  }
}
