/*
 * Connects PlazaCreateActivitiesActivity's annotated fields and its OnClick handler to views in
 * its layout, using ButterKnife helpers. The constructor looks up each required view by id under
 * the given root, cast to the field's type. It also gives three clickable views a
 * DebouncingOnClickListener that forwards to target.OnClick. Those three views are kept in fields
 * so that unbind can detach their listeners. unbind nulls everything and may run only once per
 * binding.
 */
package com.torvelio.dailu.ui.templatePlaza.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

public class PlazaCreateActivitiesActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null here means the binding has been released.
     */
    private PlazaCreateActivitiesActivity target;

    /**
     * Holds the end-time row; together with the two fields below, it exists so unbind can remove
     * the click listener.
     */
    private View view2131689882;
    private View view2131689887;
    private View view2131689886;

    @UiThread
    public PlazaCreateActivitiesActivity_ViewBinding(PlazaCreateActivitiesActivity target) {
        // The activity window's decor view is used as the lookup root, so every view of the set
        // content layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlazaCreateActivitiesActivity_ViewBinding(final PlazaCreateActivitiesActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing or the view has a different type, the lookup fails, and the quoted
        // text names the field in that error.
        target.plaza_create_activities_sales_present_check = Utils.findRequiredViewAsType(source, R.id.plaza_create_activities_sales_present_check, "field 'plaza_create_activities_sales_present_check'", CheckBox.class);
        target.plaza_create_activities_recharge_check = Utils.findRequiredViewAsType(source, R.id.plaza_create_activities_recharge_check, "field 'plaza_create_activities_recharge_check'", CheckBox.class);
        target.plaza_create_activities_discount_check = Utils.findRequiredViewAsType(source, R.id.plaza_create_activities_discount_check, "field 'plaza_create_activities_discount_check'", CheckBox.class);
        target.plaza_create_activities_discount_edit = Utils.findRequiredViewAsType(source, R.id.plaza_create_activities_discount_edit, "field 'plaza_create_activities_discount_edit'", EditText.class);
        target.plaza_create_activities_end_time_text = Utils.findRequiredViewAsType(source, R.id.plaza_create_activities_end_time_text, "field 'plaza_create_activities_end_time_text'", TextView.class);
        target.plaza_create_activities_recycler = Utils.findRequiredViewAsType(source, R.id.plaza_create_activities_recycler, "field 'plaza_create_activities_recycler'", RecyclerView.class);
        target.etPlazaCreateActivitiesName = Utils.findRequiredViewAsType(source, R.id.et_plaza_create_activities_name, "field 'etPlazaCreateActivitiesName'", EditText.class);
        target.etPlazaCreateActivitiesInfo = Utils.findRequiredViewAsType(source, R.id.et_plaza_create_activities_info, "field 'etPlazaCreateActivitiesInfo'", EditText.class);
        // The local view is reused for each click target, and each target is also stored in its
        // own field for unbind.
        view = Utils.findRequiredView(source, R.id.plaza_create_activities_end_time_liner, "method 'OnClick'");
        view2131689882 = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first is
        // handled, so a quick double tap on submit calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_plaza_create_activities_submit, "method 'OnClick'");
        view2131689887 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_plaza_create_activities_coupons_add, "method 'OnClick'");
        view2131689886 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlazaCreateActivitiesActivity target = this.target;
        // A second unbind throws IllegalStateException, so it does not go on to act on fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so the check above catches any repeated call.
        this.target = null;

        // Nulling the activity's view fields stops it from reaching views after unbinding.
        target.plaza_create_activities_sales_present_check = null;
        target.plaza_create_activities_recharge_check = null;
        target.plaza_create_activities_discount_check = null;
        target.plaza_create_activities_discount_edit = null;
        target.plaza_create_activities_end_time_text = null;
        target.plaza_create_activities_recycler = null;
        target.etPlazaCreateActivitiesName = null;
        target.etPlazaCreateActivitiesInfo = null;

        // Removing the listeners drops the views' references to the listener objects, each of
        // which captured the activity.
        view2131689882.setOnClickListener(null);
        view2131689882 = null;
        view2131689887.setOnClickListener(null);
        view2131689887 = null;
        view2131689886.setOnClickListener(null);
        view2131689886 = null;
    }
}
