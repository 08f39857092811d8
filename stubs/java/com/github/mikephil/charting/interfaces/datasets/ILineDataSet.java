// Stand-in for MPAndroidChart's line data set type (the chart library is not served here): what
// the LineChart stand-in reads to draw a line.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getValues();

    int getColor();

    int getCircleColor();

    float getLineWidth();

    float getCircleRadius();
}
