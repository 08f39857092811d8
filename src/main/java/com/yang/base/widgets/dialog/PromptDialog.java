/*
 * Shows a confirm/cancel prompt at 80% of the width set through BaseDialog, with an optional title
 * and custom button text and colors. The constructor binds the views from the layout given by
 * getLayoutResId and sets the content, so the setters can be called right after construction. Each
 * button first notifies the registered listener, if any, then dismisses the dialog.
 */
package com.yang.base.widgets.dialog;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.IntDef;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.yang.base.R;
import com.yang.base.utils.check.CheckUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Desc ：通用提示对话框
 */

public class PromptDialog extends BaseDialog {

    /**
     * Limits setTitleVisible to the three View constants at lint time; source retention keeps it
     * out of the class files.
     */
    @IntDef(value = {View.VISIBLE, View.INVISIBLE, View.GONE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Visibility {
    }

    private TextView dlg_prompt_title; //提示标题
    private TextView dlg_prompt_content; //提示文本
    private TextView dlg_prompt_cancel; //取消按钮
    private View dlg_prompt_line; //分隔线
    private TextView dlg_prompt_confirm; //确定按钮

    private OnDialogClickListener onDialogClickListener;

    public PromptDialog(Context context, String content) {
        super(context);
        setWidthPercent(0.8f);
        initView(content);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dlg_prompt;
    }

    private void initView(String content) {
        dlg_prompt_title = (TextView) findViewById(R.id.dlg_prompt_title);
        dlg_prompt_content = (TextView) findViewById(R.id.dlg_prompt_content);
        dlg_prompt_cancel = (TextView) findViewById(R.id.dlg_prompt_cancel);
        dlg_prompt_line = findViewById(R.id.dlg_prompt_line);
        dlg_prompt_confirm = (TextView) findViewById(R.id.dlg_prompt_confirm);

        setContent(content);

        //取消按钮
        dlg_prompt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the button then only closes the dialog.
                if (onDialogClickListener != null)
                    onDialogClickListener.onCancel();
                // The listener runs before dismissal, so it still sees the dialog showing.
                PromptDialog.super.dismiss();
            }
        });

        //确定按钮
        dlg_prompt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickListener != null)
                    onDialogClickListener.onConfirm();
                PromptDialog.super.dismiss();
            }
        });
    }

    /**
     * 隐藏取消按钮
     */
    public void hiddenCancel() {
        // The divider is hidden with the cancel button so no stray line remains beside the confirm
        // button.
        dlg_prompt_cancel.setVisibility(View.GONE);
        dlg_prompt_line.setVisibility(View.GONE);
    }

    /**
     * 设置按钮文本
     */
    public void setBtnText(String cancelText, String confirmText) {
        if (CheckUtil.isNotEmpty(cancelText))
            dlg_prompt_cancel.setText(cancelText);
        if (CheckUtil.isNotEmpty(confirmText))
            dlg_prompt_confirm.setText(confirmText);
    }

    /**
     * 设置按钮字体颜色
     */
    public void setBtnTextColor(@ColorRes int cancelRes, @ColorRes int confirmRes) {
        // Arguments are color resource ids, not color values; a raw ARGB int usually fails lookup
        // with Resources.NotFoundException.
        dlg_prompt_cancel.setTextColor(ContextCompat.getColor(getContext(), cancelRes));
        dlg_prompt_confirm.setTextColor(ContextCompat.getColor(getContext(), confirmRes));
    }

    /**
     * 设置标题是否可见
     */
    public void setTitleVisible(@Visibility int visibility) {
        dlg_prompt_title.setVisibility(visibility);
    }

    /**
     * 设置标题
     */
    public void setTitleText(String titleText) {
        // Only a non-empty title makes the title view visible; empty input leaves both text and
        // visibility unchanged.
        if (CheckUtil.isNotEmpty(titleText)) {
            dlg_prompt_title.setVisibility(View.VISIBLE);
            dlg_prompt_title.setText(titleText);
        }
    }

    /**
     * 设置提示内容
     */
    public void setContent(String content) {
        // Unlike the button setters, empty content is not ignored: it shows a placeholder question
        // mark, so the body is never blank.
        if (CheckUtil.isNotEmpty(content))
            dlg_prompt_content.setText(content);
        else
            dlg_prompt_content.setText("？");
    }

    /**
     * Passing null removes the listener; both buttons then just dismiss.
     */
    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public interface OnDialogClickListener {
        void onCancel();

        void onConfirm();
    }
}
