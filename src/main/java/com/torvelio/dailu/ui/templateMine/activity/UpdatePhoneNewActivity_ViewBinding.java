/*
 * Assigns three views to the activity and attaches debounced listeners to two views, both
 * forwarding to onViewClick. The get-security-code view is both an activity field and a click
 * target, while the confirm button is only a click target held here. unbind nulls the fields, then
 * detaches and forgets both listeners, and throws if run a second time.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

/**
 * Binds UpdatePhoneNewActivity's phone and code boxes; the code button and the confirm button go
 * to onViewClick.
 */
public class UpdatePhoneNewActivity_ViewBinding implements Unbinder {
  private UpdatePhoneNewActivity target;

  private View view2131231040;

  private View view2131231033;

  @UiThread
  public UpdatePhoneNewActivity_ViewBinding(UpdatePhoneNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneNewActivity_ViewBinding(final UpdatePhoneNewActivity target, View source) {
    this.target = target;

    View view;
    target.etUpdatePhoneNew = Utils.findRequiredViewAsType(source, R.id.et_update_phone_new, "field 'etUpdatePhoneNew'", EditText.class);
    target.etUpdatePhoneNewSecurityCode = Utils.findRequiredViewAsType(source, R.id.et_update_phone_new_security_code, "field 'etUpdatePhoneNewSecurityCode'", EditText.class);
    // The view is fetched uncast first so the same instance can receive the listener; castView
    // then fails if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_update_phone_get_security_code, "field 'tvUpdatePhoneGetSecurityCode' and method 'onViewClick'");
    target.tvUpdatePhoneGetSecurityCode = Utils.castView(view, R.id.tv_update_phone_get_security_code, "field 'tvUpdatePhoneGetSecurityCode'", TextView.class);
    view2131231033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The confirm button gets only a listener; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.but_update_phont_new_affirm, "method 'onViewClick'");
    view2131231040 = view;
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
    UpdatePhoneNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUpdatePhoneNew = null;
    target.etUpdatePhoneNewSecurityCode = null;
    target.tvUpdatePhoneGetSecurityCode = null;

    // Listeners are removed in the reverse order of binding; either order works, since each view
    // is handled on its own.
    view2131231040.setOnClickListener(null);
    view2131231040 = null;
    view2131231033.setOnClickListener(null);
    view2131231033 = null;
  }
}
