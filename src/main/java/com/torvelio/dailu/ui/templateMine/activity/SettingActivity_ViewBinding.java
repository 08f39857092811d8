/*
 * One lookup fills an activity field; the other three views only receive listeners and are held in
 * this class's own fields, since the activity has no reference to them. Construction needs the
 * layout inflated, and unbind clears both kinds once, throwing if it is repeated.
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
 * Binds SettingActivity's phone text and sends clicks on its three entries to onViewClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131231021;

  private View view2131231019;

  private View view2131231022;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the whole window, so every id below must exist somewhere in the content view that
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvSettingPhone = Utils.findRequiredViewAsType(source, R.id.tv_setting_phone, "field 'tvSettingPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_setting_update_login_password, "method 'onViewClick'");
    view2131231021 = view;
    // All three listeners call the same method and pass the tapped view, which is the only
    // argument onViewClick receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_update_phone, "method 'onViewClick'");
    view2131231019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_setting_out_login, "method 'onViewClick'");
    view2131231022 = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the text field is nulled on the activity; the three entry views were never assigned to
    // it.
    target.tvSettingPhone = null;

    view2131231021.setOnClickListener(null);
    view2131231021 = null;
    view2131231019.setOnClickListener(null);
    view2131231019 = null;
    view2131231022.setOnClickListener(null);
    view2131231022 = null;
  }
}
