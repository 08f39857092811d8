/*
 * Callback for a click on a view inside a list row, with the row's position.
 */
package com.yang.base.adapter;

import android.view.View;

/**
 * Desc ：列表条目内控件的点击回调，带条目位置
 */

public interface CommonOnClickListener {

    void clickListener(View view, int position);
}
