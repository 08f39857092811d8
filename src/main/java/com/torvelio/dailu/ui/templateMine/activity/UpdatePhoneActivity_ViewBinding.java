/*
 * Binds views from an UpdatePhoneActivity layout into the activity's fields and sends clicks on
 * four views to its onViewClick, then undoes all of that in unbind. The one-argument constructor
 * searches the activity's window; the two-argument constructor looks up each required view by id
 * and casts it where the activity field has a specific type. The four view fields keep the
 * clickable views so unbind can detach their listeners. unbind is meant to run once; a second call
 * throws.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  /**
   * Holds the get-security-code view so unbind can clear its click listener; the three view fields
   * below play the same role, each for one clickable view.
   */
  private View view2131689970;

  private View view2131689972;

  private View view2131689976;

  private View view2131689978;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // Uses the window's decor view as the search root, so every bound id is looked up across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw instead of returning null when the id is absent or the view has the
    // wrong type, and the quoted description names the field in that error.
    target.tvUpdatePhoneOld = Utils.findRequiredViewAsType(source, R.id.tv_update_phone_old, "field 'tvUpdatePhoneOld'", TextView.class);
    target.etUpdatePhoneSecurityCode = Utils.findRequiredViewAsType(source, R.id.et_update_phone_security_code, "field 'etUpdatePhoneSecurityCode'", EditText.class);
    // This view is both a field and a click target, so it is found once untyped, then cast for the
    // field, and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_update_phone_get_security_code, "field 'tvUpdatePhoneGetSecurityCode' and method 'onViewClick'");
    target.tvUpdatePhoneGetSecurityCode = Utils.castView(view, R.id.tv_update_phone_get_security_code, "field 'tvUpdatePhoneGetSecurityCode'", TextView.class);
    view2131689970 = view;
    // DebouncingOnClickListener drops a click that follows closely on one it already accepted, so
    // a rapid double tap reaches onViewClick once; each of the four listeners passes the clicked
    // view through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llUpdatePhoneNew = Utils.findRequiredViewAsType(source, R.id.ll_update_phone_new, "field 'llUpdatePhoneNew'", LinearLayout.class);
    target.etUpdatePhoneNew = Utils.findRequiredViewAsType(source, R.id.et_update_phone_new, "field 'etUpdatePhoneNew'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_update_phone_new_get_security_code, "field 'tvUpdatePhoneNewGetSecurityCode' and method 'onViewClick'");
    target.tvUpdatePhoneNewGetSecurityCode = Utils.castView(view, R.id.tv_update_phone_new_get_security_code, "field 'tvUpdatePhoneNewGetSecurityCode'", TextView.class);
    view2131689976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etUpdatePhoneNewSecurityCode = Utils.findRequiredViewAsType(source, R.id.et_update_phone_new_security_code, "field 'etUpdatePhoneNewSecurityCode'", EditText.class);
    // The confirm buttons have no field on the activity, so only the stored view and its listener
    // are kept.
    view = Utils.findRequiredView(source, R.id.but_update_phont_affirm, "method 'onViewClick'");
    view2131689972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_update_phone_new_affirm, "method 'onViewClick'");
    view2131689978 = view;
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
    // Copying and then nulling target first makes a second unbind fail fast with
    // IllegalStateException rather than clearing the fields again.
    UpdatePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpdatePhoneOld = null;
    target.etUpdatePhoneSecurityCode = null;
    target.tvUpdatePhoneGetSecurityCode = null;
    target.llUpdatePhoneNew = null;
    target.etUpdatePhoneNew = null;
    target.tvUpdatePhoneNewGetSecurityCode = null;
    target.etUpdatePhoneNewSecurityCode = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    view2131689970.setOnClickListener(null);
    view2131689970 = null;
    view2131689976.setOnClickListener(null);
    view2131689976 = null;
    view2131689972.setOnClickListener(null);
    view2131689972 = null;
    view2131689978.setOnClickListener(null);
    view2131689978 = null;
  }
}
