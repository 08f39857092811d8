/*
 * Fills two activity fields from the layout on construction and empties them in unbind, which may
 * be called only once. The submit button is looked up once and used twice: it is cast into the
 * activity's Button field and also kept here so its click listener can be detached.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

/**
 * Binds OptionsActivity's list and submit button; the button also goes to onViewClick.
 */
public class OptionsActivity_ViewBinding implements Unbinder {
  private OptionsActivity target;

  private View view2131231018;

  @UiThread
  public OptionsActivity_ViewBinding(OptionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptionsActivity_ViewBinding(final OptionsActivity target, View source) {
    this.target = target;

    View view;
    // The view under this id must be a RecyclerView, or the typed lookup throws with this
    // description in its message.
    target.tvOptionsContent = Utils.findRequiredViewAsType(source, R.id.tv_options_content, "field 'tvOptionsContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.but_options_submit, "field 'butOptionsSubmit' and method 'onViewClick'");
    // castView checks that the found view is a Button; the uncast reference is the one that gets
    // the listener below and is stored for unbind.
    target.butOptionsSubmit = Utils.castView(view, R.id.but_options_submit, "field 'butOptionsSubmit'", Button.class);
    view2131231018 = view;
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
    OptionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionsContent = null;
    target.butOptionsSubmit = null;

    view2131231018.setOnClickListener(null);
    view2131231018 = null;
  }
}
