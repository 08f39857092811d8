/*
 * Resolves three EditText fields and a confirm button from the layout at construction, keeping the
 * button privately so unbind can strip its listener. The activity's fields are set only between
 * construction and the single allowed unbind; after unbind they are null.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

/**
 * Binds UpdateLoginPasswordActivity's three password boxes; the confirm button goes to
 * onViewClick.
 */
public class UpdateLoginPasswordActivity_ViewBinding implements Unbinder {
  private UpdateLoginPasswordActivity target;

  private View view2131231030;

  @UiThread
  public UpdateLoginPasswordActivity_ViewBinding(UpdateLoginPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateLoginPasswordActivity_ViewBinding(final UpdateLoginPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etUpdatePasswordOld = Utils.findRequiredViewAsType(source, R.id.et_update_password_old, "field 'etUpdatePasswordOld'", EditText.class);
    // The description string repeats the field name exactly as declared, because it appears in the
    // error thrown when the view is missing or is not an EditText.
    target.et_update_password_new = Utils.findRequiredViewAsType(source, R.id.et_update_password_new, "field 'et_update_password_new'", EditText.class);
    target.etUpdatePasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_update_password_confirm, "field 'etUpdatePasswordConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but_update_password_affirm, "method 'onViewClick'");
    view2131231030 = view;
    // Taps on the confirm button are debounced, so rapid repeats before the listener re-enables
    // trigger onViewClick only once.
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
    UpdateLoginPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUpdatePasswordOld = null;
    target.et_update_password_new = null;
    target.etUpdatePasswordConfirm = null;

    view2131231030.setOnClickListener(null);
    view2131231030 = null;
  }
}
