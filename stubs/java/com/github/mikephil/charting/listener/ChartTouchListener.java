// Stand-in for MPAndroidChart's touch handling (the chart library is not served here): only the
// gesture names the listener hears.
package com.github.mikephil.charting.listener;

public final class ChartTouchListener {
    public enum ChartGesture {
        NONE, SINGLE_TAP
    }

    private ChartTouchListener() {
    }
}
