// Stand-in for MPAndroidChart's legend (the chart library is not served here); the LineChart
// stand-in draws none, so its settings are kept only.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm {
        CIRCLE
    }

    private boolean drawInside;

    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }
}
