/*
 * Wires the activity's RecyclerView field for the view-binding library and clears it again. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * looks up rv_message_template under that root. unbind nulls the field.
 */
package com.torvelio.dailu.ui.templateHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

public class MessageTemplateActivity_ViewBinding implements Unbinder {
    private MessageTemplateActivity target;

    @UiThread
    public MessageTemplateActivity_ViewBinding(MessageTemplateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageTemplateActivity_ViewBinding(MessageTemplateActivity target, View source) {
        this.target = target;

        target.rvMessageTemplate = Utils.findRequiredViewAsType(source, R.id.rv_message_template, "field 'rvMessageTemplate'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageTemplateActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMessageTemplate = null;
    }
}
