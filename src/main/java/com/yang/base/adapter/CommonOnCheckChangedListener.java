/*
 * Callback for a check-state change inside a list row, with the row's position.
 */
package com.yang.base.adapter;

import android.widget.CompoundButton;

/**
 * Desc ：列表条目内选择控件的状态回调，带条目位置
 */

public interface CommonOnCheckChangedListener {

    /**
     * position is the value given when the listener was set.
     */
    void checkedChanged(CompoundButton buttonView, boolean isChecked, int position);
}
