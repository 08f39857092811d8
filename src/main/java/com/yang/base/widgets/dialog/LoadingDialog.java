/*
 * A cancellable loading dialog that shows an optional message in a fixed layout; the text view is
 * bound once in the constructor, and setContent later replaces the message.
 */
package com.yang.base.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.TextView;

import com.yang.base.R;
import com.yang.base.utils.check.CheckUtil;

/**
 * Desc ：Loading 对话框
 */

public class LoadingDialog extends Dialog {

    private TextView dialog_loading_tv; //提示文字

    public LoadingDialog(Context context, String content) {
        super(context, R.style.style_dialog_no_fuzzy);

        // The back key dismisses it but outside taps do not, so an accidental touch cannot hide a
        // running loading state.
        setCancelable(true);//是否可以通过返回键取消Dialog
        setCanceledOnTouchOutside(false);//点击Dialog之外的区域，是否可以dismiss()
        setContentView(R.layout.dialog_loading);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setWindowAnimations(R.style.DialogCentreAnim);

        initView(content);
    }

    private void initView(String content) {
        dialog_loading_tv = (TextView) findViewById(R.id.dialog_loading_tv);
        if (CheckUtil.isNotEmpty(content))
            dialog_loading_tv.setText(content);
    }

    /**
     * 设置提示内容
     */
    public void setContent(String content) {
        // Empty text is ignored, so the previous message stays.
        if (CheckUtil.isNotEmpty(content))
            dialog_loading_tv.setText(content);
    }
}
