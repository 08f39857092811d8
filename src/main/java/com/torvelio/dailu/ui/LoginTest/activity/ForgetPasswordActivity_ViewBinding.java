/*
 * Connects ForgetPasswordActivity's phone, code and password inputs to its fields and sends clicks
 * on the code text and the submit view to its OnClick method; unbind undoes both. Each lookup is a
 * required one, so the constructor must run after the activity's layout is in place, or it throws,
 * naming the missing field or method. One instance may be unbound once.
 */
package com.torvelio.dailu.ui.LoginTest.activity;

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
 * Binds the forget-password form and routes the code and submit buttons to OnClick.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View forgetPwdCodeTextView;

  private View forgetPwdCommitView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Searches the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.forget_pwd_phone_edit = Utils.findRequiredViewAsType(source, R.id.forget_pwd_phone_edit, "field 'forget_pwd_phone_edit'", EditText.class);
    // The code text is both a field and a click target, so it is found once as a View, cast to
    // TextView for the field and kept privately so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.forget_pwd_code_text, "field 'forget_pwd_code_text' and method 'OnClick'");
    target.forget_pwd_code_text = Utils.castView(view, R.id.forget_pwd_code_text, "field 'forget_pwd_code_text'", TextView.class);
    forgetPwdCodeTextView = view;
    // Butter Knife's debouncing listener drops a repeat click that comes before clicks are enabled
    // again, so a quick double tap makes one OnClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.forget_pwd_code_edit = Utils.findRequiredViewAsType(source, R.id.forget_pwd_code_edit, "field 'forget_pwd_code_edit'", EditText.class);
    target.forget_pwd_pwd_edit = Utils.findRequiredViewAsType(source, R.id.forget_pwd_pwd_edit, "field 'forget_pwd_pwd_edit'", EditText.class);
    target.forget_pwd_qrpwd_edit = Utils.findRequiredViewAsType(source, R.id.forget_pwd_qrpwd_edit, "field 'forget_pwd_qrpwd_edit'", EditText.class);
    // Both click targets share OnClick, which has to tell them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.forget_pwd_commit, "method 'OnClick'");
    forgetPwdCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forget_pwd_phone_edit = null;
    target.forget_pwd_code_text = null;
    target.forget_pwd_code_edit = null;
    target.forget_pwd_pwd_edit = null;
    target.forget_pwd_qrpwd_edit = null;

    // Removing the listeners breaks the path from the views back to the activity held by the
    // anonymous listener classes.
    forgetPwdCodeTextView.setOnClickListener(null);
    forgetPwdCodeTextView = null;
    forgetPwdCommitView.setOnClickListener(null);
    forgetPwdCommitView = null;
  }
}
