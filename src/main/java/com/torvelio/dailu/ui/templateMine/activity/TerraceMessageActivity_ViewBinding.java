/*
 * Fills TerraceMessageActivity's three view fields from views found by id and sets them back to
 * null on unbind. The one-argument constructor searches the activity's window decor view, so the
 * layout must already be set. findRequiredViewAsType throws if an id is missing or the view is of
 * the wrong type.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

public class TerraceMessageActivity_ViewBinding implements Unbinder {
  private TerraceMessageActivity target;

  @UiThread
  public TerraceMessageActivity_ViewBinding(TerraceMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TerraceMessageActivity_ViewBinding(TerraceMessageActivity target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", RecyclerView.class);
    target.pullEmptyTv = Utils.findRequiredViewAsType(source, R.id.pull_empty_tv, "field 'pullEmptyTv'", TextView.class);
    target.pullEmptyImg = Utils.findRequiredViewAsType(source, R.id.pull_empty_img, "field 'pullEmptyImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TerraceMessageActivity target = this.target;
    // Unbinding works only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.pullEmptyTv = null;
    target.pullEmptyImg = null;
  }
}
