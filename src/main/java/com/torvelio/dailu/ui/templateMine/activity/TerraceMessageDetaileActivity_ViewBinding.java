/*
 * Fills the detail screen's four view fields from the views with matching ids and sets them back
 * to null on unbind. The one-argument constructor looks them up in the activity's window decor
 * view, so it has to run after the content view is set. A missing id or a view of another type
 * makes findRequiredViewAsType throw.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

public class TerraceMessageDetaileActivity_ViewBinding implements Unbinder {
  private TerraceMessageDetaileActivity target;

  @UiThread
  public TerraceMessageDetaileActivity_ViewBinding(TerraceMessageDetaileActivity target) {
    // Passes the decor view as the search root so views anywhere in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TerraceMessageDetaileActivity_ViewBinding(TerraceMessageDetaileActivity target,
      View source) {
    this.target = target;

    target.tvTerraceMessageDetaileName = Utils.findRequiredViewAsType(source, R.id.tv_terrace_message_detaile_name, "field 'tvTerraceMessageDetaileName'", TextView.class);
    target.tvTerraceMessageDetaileDate = Utils.findRequiredViewAsType(source, R.id.tv_terrace_message_detaile_date, "field 'tvTerraceMessageDetaileDate'", TextView.class);
    target.ivTerraceMessageDetaileImg = Utils.findRequiredViewAsType(source, R.id.iv_terrace_message_detaile_img, "field 'ivTerraceMessageDetaileImg'", ImageView.class);
    target.tvTerraceMessageDetaileContent = Utils.findRequiredViewAsType(source, R.id.tv_terrace_message_detaile_content, "field 'tvTerraceMessageDetaileContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TerraceMessageDetaileActivity target = this.target;
    // A cleared binding cannot be cleared again; the null target marks that state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the window even while the activity object
    // is still referenced.
    target.tvTerraceMessageDetaileName = null;
    target.tvTerraceMessageDetaileDate = null;
    target.ivTerraceMessageDetaileImg = null;
    target.tvTerraceMessageDetaileContent = null;
  }
}
