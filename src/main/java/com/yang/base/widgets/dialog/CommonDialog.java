/*
 * Builds a bottom-anchored dialog with one row per string in items and a cancel button. Tapping a
 * row closes the dialog, then reports that row's index (0-based) to the listener; cancel only
 * closes it.
 */
package com.yang.base.widgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yang.base.R;

/**
 * Desc ：底部选项对话框，点击选项后关闭并回调选项下标
 */

public class CommonDialog extends BaseDialog {

    private OnClickListener onClickListener;

    public CommonDialog(Context context, String[] items) {
        super(context);
        setGravity(Gravity.BOTTOM);
        setAnimation(R.style.DialogBottomAnim);

        LinearLayout itemLayout = (LinearLayout) findViewById(R.id.dialog_common_items);
        for (int i = 0; i < items.length; i++) {
            // Inflated with attachToRoot false so the parent's layout params apply, then added
            // below.
            TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.base_item_dialog_common, itemLayout, false);
            item.setText(items[i]);
            // Captured per row so each click reports its own index.
            final int position = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes before calling back; with no listener set, a tap only closes the
                    // dialog.
                    dismiss();
                    if (onClickListener != null)
                        onClickListener.onItemClick(position);
                }
            });
            itemLayout.addView(item);
        }

        //取消按钮
        findViewById(R.id.dialog_common_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_common;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClick(int position);
    }
}
