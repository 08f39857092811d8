// Stand-in for MPAndroidChart's LineChart (the chart library, a renderer, is not served here): a
// plain View that keeps the data it is given (getData returns it) and draws, on invalidate, the
// axes with their labels and each data set as a plain line with dots; points outside the axes'
// range are not drawn. A tap selects the nearest point: the marker shows over it and the
// value-selected listener hears of it. No animation, drag or zoom: those settings are kept only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends View {
    private LineData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private MarkerView marker;
    private OnChartGestureListener gestureListener;
    private OnChartValueSelectedListener selectedListener;
    private boolean touchEnabled = true;
    private boolean dragEnabled;
    private boolean scaleEnabled;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private Entry selected;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSize;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                context.getResources().getDisplayMetrics());
    }

    public void setData(LineData data) {
        this.data = data;
        selected = null;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** The data changed: the selected point may be gone. */
    public void notifyDataSetChanged() {
        selected = null;
    }

    /** Draws at once; the stand-in does not animate. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * The right axis is returned for settings, but this stub never draws it or scales by it,
     * unlike the library, which draws an enabled right axis.
     */
    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * This stub never draws the legend, while the library draws it unless it is disabled.
     */
    public Legend getLegend() {
        return legend;
    }

    /**
     * The description is never drawn in this stub, unlike the library, which draws an enabled
     * description's text.
     */
    public Description getDescription() {
        return description;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /**
     * Stored only: this stub never fills a grid background, while the library does when this is
     * true.
     */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** xMin, xMax, yMin, yMax: the axes' set range, else the data's. */
    private float[] range() {
        float xMin = xAxis.getAxisMinimum(data.getXMin());
        float xMax = xAxis.getAxisMaximum(data.getXMax());
        float yMin = axisLeft.getAxisMinimum(data.getYMin());
        float yMax = axisLeft.getAxisMaximum(data.getYMax());
        return new float[]{xMin, xMax > xMin ? xMax : xMin + 1, yMin, yMax > yMin ? yMax : yMin + 1};
    }

    private float left() {
        return textSize * 4;
    }

    private float bottom() {
        return getHeight() - textSize * 2;
    }

    private float px(float x, float[] r) {
        return left() + (x - r[0]) / (r[1] - r[0]) * (getWidth() - textSize - left());
    }

    private float py(float y, float[] r) {
        return bottom() - (y - r[2]) / (r[3] - r[2]) * (bottom() - textSize);
    }

    private static boolean inRange(Entry e, float[] r) {
        return e.getX() >= r[0] && e.getX() <= r[1];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data this stub draws nothing, where the library draws its no-data text instead.
        if (data == null || getWidth() <= left() || bottom() <= textSize) {
            return;
        }
        float[] r = range();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(0xFF999999);
        canvas.drawLine(left(), bottom(), getWidth() - textSize, bottom(), paint);
        canvas.drawLine(left(), textSize, left(), bottom(), paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        if (xAxis.isEnabled()) {
            paint.setTextAlign(Paint.Align.CENTER);
            // This stub draws one label per whole x value, while the library places its labels by
            // label count and granularity.
            for (int x = (int) Math.ceil(r[0]); x <= r[1]; x++) {
                canvas.drawText(xAxis.getFormattedLabel(x), px(x, r), bottom() + textSize * 1.5f, paint);
            }
        }
        // Only the lowest and highest y values get labels, and no grid lines are drawn, while the
        // library spreads several labels with grid lines along the axis.
        if (axisLeft.isEnabled()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(axisLeft.getFormattedLabel(r[2]), left() - 4, bottom(), paint);
            canvas.drawText(axisLeft.getFormattedLabel(r[3]), left() - 4, textSize * 1.5f, paint);
        }

        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getValues()) {
                if (inRange(e, r)) {
                    if (first) {
                        path.moveTo(px(e.getX(), r), py(e.getY(), r));
                    } else {
                        path.lineTo(px(e.getX(), r), py(e.getY(), r));
                    }
                    first = false;
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth());
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            for (Entry e : set.getValues()) {
                if (inRange(e, r)) {
                    canvas.drawCircle(px(e.getX(), r), py(e.getY(), r), set.getCircleRadius(), paint);
                }
            }
        }
        if (selected != null && marker != null) {
            marker.draw(canvas, px(selected.getX(), r), py(selected.getY(), r));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (gestureListener != null) {
                gestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            select(event.getX(), event.getY());
            if (gestureListener != null) {
                gestureListener.onChartSingleTapped(event);
                gestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.SINGLE_TAP);
            }
            performClick();
        }
        return true;
    }

    /** Selects the drawn point nearest to the tap, or nothing when no point is drawn. */
    private void select(float x, float y) {
        float[] r = range();
        selected = null;
        int selectedSet = -1;
        double best = Double.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (Entry e : data.getDataSetByIndex(i).getValues()) {
                double distance = Math.hypot(px(e.getX(), r) - x, py(e.getY(), r) - y);
                if (inRange(e, r) && distance < best) {
                    best = distance;
                    selected = e;
                    selectedSet = i;
                }
            }
        }
        if (selected == null) {
            if (selectedListener != null) {
                selectedListener.onNothingSelected();
            }
        } else {
            Highlight highlight = new Highlight(selected.getX(), selected.getY(), selectedSet);
            if (marker != null) {
                marker.refreshContent(selected, highlight);
            }
            if (selectedListener != null) {
                selectedListener.onValueSelected(selected, highlight);
            }
        }
        invalidate();
    }
}
