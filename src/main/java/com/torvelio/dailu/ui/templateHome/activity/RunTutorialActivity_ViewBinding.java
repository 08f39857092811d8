/*
 * Connects RunTutorialActivity's mlistview field to the view with id mlistview, looked up from the
 * activity's decor view or from a given root, and sets it back to null on unbind. Butter Knife's
 * findRequiredViewAsType throws if that view is missing or is not a ListView.
 */
package com.torvelio.dailu.ui.templateHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

public class RunTutorialActivity_ViewBinding implements Unbinder {
  private RunTutorialActivity target;

  @UiThread
  public RunTutorialActivity_ViewBinding(RunTutorialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunTutorialActivity_ViewBinding(RunTutorialActivity target, View source) {
    this.target = target;

    target.mlistview = Utils.findRequiredViewAsType(source, R.id.mlistview, "field 'mlistview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunTutorialActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlistview = null;
  }
}
