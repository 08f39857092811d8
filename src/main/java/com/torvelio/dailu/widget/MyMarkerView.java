package com.torvelio.dailu.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.torvelio.dailu.R;

/**
 * Marker over a tapped point of the data charts: shows the point's value (a count, so whole).
 */
public class MyMarkerView extends MarkerView {
    private TextView tv_marker_view_content;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tv_marker_view_content = (TextView) findViewById(R.id.tv_marker_view_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tv_marker_view_content.setText(String.valueOf(Math.round(e.getY())));
        super.refreshContent(e, highlight);
    }
}
