/*
 * Connects LoginActivity's phone and password inputs and its back icon to its fields, and sends
 * clicks on the login text and the forgot-password link to onViewClick; unbind clears the fields
 * and the listeners. Every lookup is required, so a layout without one of these ids makes the
 * constructor throw.
 */
package com.torvelio.dailu.ui.LoginTest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

/**
 * Binds the login form and its two click targets, and clears them again in unbind.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginLoginTextView;

  private View loginWjmmView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks the views up under the window's decor view, so the activity's content must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // If an id is absent or of another type, the lookup throws with the quoted field name in its
    // message.
    target.loginPhoneEdit = Utils.findRequiredViewAsType(source, R.id.login_phone_edit, "field 'loginPhoneEdit'", EditText.class);
    target.loginPwdEdit = Utils.findRequiredViewAsType(source, R.id.login_pwd_edit, "field 'loginPwdEdit'", EditText.class);
    target.title_bar_back = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'title_bar_back'", ImageView.class);
    // The two click targets share onViewClick, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.login_login_text, "method 'onViewClick'");
    loginLoginTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wjmm, "method 'onViewClick'");
    loginWjmmView = view;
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
    LoginActivity target = this.target;
    // Guards against a second unbind: target is taken and cleared before anything else is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhoneEdit = null;
    target.loginPwdEdit = null;
    target.title_bar_back = null;

    // The listeners are removed so the views stop referring to the activity after unbind.
    loginLoginTextView.setOnClickListener(null);
    loginLoginTextView = null;
    loginWjmmView.setOnClickListener(null);
    loginWjmmView = null;
  }
}
