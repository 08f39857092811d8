// Stand-in for the Android-PickerView library (not served here): the dialog both pickers share,
// built in code. A bar with the cancel text (tag "cancel"), the title and the confirm text (tag
// "submit", "确定" unless set) sits above a row of wheels, each tagged with its name.
// A test finds the shown dialog (e.g. Robolectric's ShadowDialog.getLatestDialog()), the wheels
// with getWindow().getDecorView().findViewWithTag(name), and taps the "submit" view.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    protected final PickerOptions options;
    private final Dialog dialog;
    private final LinearLayout wheels;

    BasePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.titleBgColor);
        TextView cancel = text(context, options.cancelText, options.cancelColor, "cancel");
        TextView title = text(context, options.titleText, options.titleColor, "title");
        TextView submit = text(context, options.submitText, options.submitColor, "submit");
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);

        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(bar);
        root.addView(wheels);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(options.isDialog ? options.gravity : Gravity.BOTTOM);
            if (!options.isDialog) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dialog.dismiss();
            }
        });
    }

    private static TextView text(Context context, String text, int color, String tag) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(30, 24, 30, 24);
        view.setTag(tag);
        return view;
    }

    /** Adds a wheel to the row, with its label after it when the label is not empty. */
    WheelView addWheel(String tag, String label) {
        Context context = options.context;
        WheelView wheel = new WheelView(context);
        wheel.setTag(tag);
        wheel.setCyclic(options.cyclic);
        wheel.setTextSize(options.contentTextSize);
        wheels.addView(wheel);
        if (label != null && !label.isEmpty()) {
            TextView text = new TextView(context);
            text.setText(label);
            text.setTextColor(0xFF333333);
            wheels.addView(text);
        }
        return wheel;
    }

    /** The confirm button was tapped: hand the choice to the listener (the dialog closes after). */
    abstract void onSubmit(View v);

    public void show() {
        dialog.show();
    }
}
