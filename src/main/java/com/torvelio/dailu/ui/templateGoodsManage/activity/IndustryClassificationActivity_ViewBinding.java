/*
 * Binds IndustryClassificationActivity's two RecyclerView fields to their layout views. Clicks on
 * the title bar's right text view go to onViewClick through a DebouncingOnClickListener. The
 * clicked view is kept in view2131689500 so unbind can remove its listener and release it together
 * with the activity's fields.
 */
package com.torvelio.dailu.ui.templateGoodsManage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

public class IndustryClassificationActivity_ViewBinding implements Unbinder {
  private IndustryClassificationActivity target;

  private View view2131689500;

  @UiThread
  public IndustryClassificationActivity_ViewBinding(IndustryClassificationActivity target) {
    // Looks the views up in the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryClassificationActivity_ViewBinding(final IndustryClassificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvIndustryClassificationMenu = Utils.findRequiredViewAsType(source, R.id.rv_industry_classification_menu, "field 'rvIndustryClassificationMenu'", RecyclerView.class);
    target.rvIndustryClassificationContent = Utils.findRequiredViewAsType(source, R.id.rv_industry_classification_content, "field 'rvIndustryClassificationContent'", RecyclerView.class);
    // A required lookup: a missing title_bar_right_tv throws, naming onViewClick in the message.
    view = Utils.findRequiredView(source, R.id.title_bar_right_tv, "method 'onViewClick'");
    view2131689500 = view;
    // The debouncing listener drops rapid repeated taps, so one burst of taps does not run
    // setResult and finish more than once.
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
    IndustryClassificationActivity target = this.target;
    // Only one unbind is allowed. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvIndustryClassificationMenu = null;
    target.rvIndustryClassificationContent = null;

    // Removing the listener drops its reference to the activity before the view field is cleared.
    view2131689500.setOnClickListener(null);
    view2131689500 = null;
  }
}
