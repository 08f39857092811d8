/*
 * Base for dialogs that load their layout in the constructor, from getLayoutResId, using a shared
 * dialog style and filling the screen width. Subclasses then adjust width ratio, gravity,
 * animation and cancelling through the window.
 */
package com.yang.base.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StyleRes;
import android.view.ViewGroup;

import com.yang.base.R;

/**
 * Desc ：对话框基类，构造时加载 getLayoutResId 的布局；默认宽度为屏幕宽度、居中显示
 */

public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.base_dialog_style);
        // getLayoutResId is called from this constructor before subclass fields are initialized,
        // so it must not depend on them.
        setContentView(getLayoutResId());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public abstract int getLayoutResId();

    /**
     * 宽度占屏幕宽度的比例，如 0.8f
     */
    public void setWidthPercent(float percent) {
        // e.g. widthPixels 1080 × 0.8f = 864 px wide; height stays wrap_content.
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * percent);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 显示位置，如 Gravity.BOTTOM
     */
    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    /**
     * 进出动画，如 R.style.DialogBottomAnim
     */
    public void setAnimation(@StyleRes int style) {
        getWindow().setWindowAnimations(style);
    }

    /**
     * 是否可以通过返回键、点击外部关闭
     */
    public void setCanCancel(boolean cancel) {
        setCancelable(cancel);
        setCanceledOnTouchOutside(cancel);
    }
}
