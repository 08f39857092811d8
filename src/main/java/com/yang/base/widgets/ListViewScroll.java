/*
 * Makes a ListView measure all its rows at once rather than scrolling, so the list can be placed
 * inside a ScrollView.
 */
package com.yang.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Desc ：展开全部条目的 ListView，用于 ScrollView 内
 */

public class ListViewScroll extends ListView {

    public ListViewScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with Integer.MAX_VALUE >> 2, the largest size the spec's size bits can hold,
        // leads ListView to sum every row's height as its own height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
