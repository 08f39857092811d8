// Stand-in for MPAndroidChart's chart description (the chart library is not served here); the
// LineChart stand-in draws none.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
