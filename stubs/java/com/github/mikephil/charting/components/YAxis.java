// Stand-in for MPAndroidChart's Y axis (the chart library is not served here). The stand-in draws
// no limit lines and no zero line, so those settings are kept only.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean drawZeroLine;
    private boolean drawLimitLinesBehindData;

    /** The stand-in holds no limit lines, so there is nothing to remove. */
    public void removeAllLimitLines() {
    }

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        drawLimitLinesBehindData = enabled;
    }
}
