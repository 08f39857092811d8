/*
 * Makes a GridView lay out every row at full height instead of scrolling, so the whole grid can
 * sit inside a ScrollView that does the scrolling.
 */
package com.yang.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Desc ：展开全部条目的 GridView，用于 ScrollView 内
 */

public class GridViewScroll extends GridView {

    /**
     * Only the XML-inflation constructor exists, so the view is created from a layout file.
     */
    public GridViewScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a MeasureSpec can hold (Integer.MAX_VALUE >> 2 =
        // 536870911) makes the grid report the summed height of all rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
