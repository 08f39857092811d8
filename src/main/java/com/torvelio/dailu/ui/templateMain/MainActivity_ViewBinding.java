/*
 * Looks up the tab screen's NoScrollViewPager and BottomNavBar by id in the activity's decor view
 * and stores them in MainActivity's act_main_vp and act_main_bnb fields. unbind clears both. No
 * listeners are attached, so the binding holds no views of its own, and unbind throws
 * IllegalStateException on a second call.
 */
package com.torvelio.dailu.ui.templateMain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;
import com.torvelio.dailu.widget.BottomNavBar;
import com.yang.base.widgets.NoScrollViewPager;

/**
 * Binds the tab screen's pager and bottom navigation bar.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or names a view of a different class, so the layout and these
    // widget types must change together.
    target.act_main_vp = Utils.findRequiredViewAsType(source, R.id.act_main_vp, "field 'act_main_vp'", NoScrollViewPager.class);
    target.act_main_bnb = Utils.findRequiredViewAsType(source, R.id.act_main_bnb, "field 'act_main_bnb'", BottomNavBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_main_vp = null;
    target.act_main_bnb = null;
  }
}
