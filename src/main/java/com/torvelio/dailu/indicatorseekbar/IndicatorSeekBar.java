/*
 * Draws a horizontal track with a filled part, a round thumb and a text label above the thumb, and
 * turns touches into a progress value between min and max. Every change of progress, from the
 * setters or from a drag, goes through refreshProgress, which clamps the value, skips unchanged
 * values, redraws and notifies the listener. The same trackStart and trackEnd insets are used for
 * drawing, for placing the thumb and for mapping a touch to a value, so the drawn thumb stays
 * under the finger. Touch handling calls onStartTrackingTouch before the first seek and
 * onStopTrackingTouch after the last one.
 */
package com.torvelio.dailu.indicatorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar between min and max with an indicator text over its thumb. The indicator shows the
 * format set by setIndicatorTextFormat, with "${PROGRESS}" replaced by the progress. Every change
 * of progress, by the user's drag or by setProgress, is reported to the OnSeekChangeListener as
 * SeekParams; a drag lands on whole cents.
 */
public class IndicatorSeekBar extends View {
    /**
     * Placeholder that onDraw replaces with the current value; the default format is the
     * placeholder alone, so the label shows just the number.
     */
    private static final String PROGRESS = "${PROGRESS}";
    private float min = 0;
    private float max = 100;
    private float progress = 0;
    private String indicatorTextFormat = PROGRESS;
    private OnSeekChangeListener onSeekChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Screen density, used to turn the dp sizes below (insets, stroke, thumb radius, offsets) into
     * pixels.
     */
    private final float density;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // The label size is in sp, so it follows the user's font scale as well as the density.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMin(float min) {
        this.min = min;
        // Keeps min <= max so the clamp in refreshProgress has a valid range; for example,
        // setMin(150) while max is 100 raises max to 150.
        if (max < min) {
            max = min;
        }
        // Re-clamps the current progress into the new range; the listener hears of it only if the
        // clamp moves the value, and then with fromUser false.
        refreshProgress(progress, false);
    }

    public void setMax(float max) {
        this.max = max;
        if (min > max) {
            min = max;
        }
        refreshProgress(progress, false);
    }

    public void setProgress(float progress) {
        refreshProgress(progress, false);
    }

    public float getProgressFloat() {
        return progress;
    }

    public void setIndicatorTextFormat(String format) {
        indicatorTextFormat = format;
        invalidate();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        onSeekChangeListener = listener;
    }

    private void refreshProgress(float value, boolean fromUser) {
        // Clamps into [min, max]; with min 0 and max 100, a value of 120 becomes 100 and -5
        // becomes 0.
        float newProgress = Math.max(min, Math.min(max, value));
        // An unchanged value causes no redraw and no callback, so move events that land on the
        // same value, or setProgress with the current value, notify nothing.
        if (newProgress == progress) {
            return;
        }
        progress = newProgress;
        invalidate();
        if (onSeekChangeListener != null) {
            SeekParams seekParams = new SeekParams(this);
            // progress is rounded to the nearest int (12.5 gives 13) while progressFloat keeps the
            // exact 12.5.
            seekParams.progress = Math.round(progress);
            seekParams.progressFloat = progress;
            seekParams.fromUser = fromUser;
            onSeekChangeListener.onSeeking(seekParams);
        }
    }

    private float trackStart() {
        // The 12dp inset at each end leaves room for the 9dp thumb radius, so the thumb is not
        // clipped at min or max.
        return getPaddingLeft() + 12 * density;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - 12 * density;
    }

    private float thumbX() {
        // When min equals max the thumb sits at the track start, which avoids dividing by zero.
        float fraction = max > min ? (progress - min) / (max - min) : 0;
        return trackStart() + fraction * (trackEnd() - trackStart());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view, or one too narrow to have a track after the insets, declines the
        // gesture so it can go to other views.
        if (!isEnabled() || trackEnd() <= trackStart()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a parent such as a scrolling container from taking over the gesture once a
                // drag has started.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (onSeekChangeListener != null) {
                    onSeekChangeListener.onStartTrackingTouch(this);
                }
                seekTo(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release position is applied before onStopTrackingTouch, so the listener sees
                // the final value when it is told the drag ended.
                seekTo(event.getX());
                if (onSeekChangeListener != null) {
                    onSeekChangeListener.onStopTrackingTouch(this);
                }
                break;
        }
        // The gesture is claimed for every action, so the view keeps receiving the moves and the
        // release.
        return true;
    }

    private void seekTo(float x) {
        // The fraction is clamped to 0..1, so touches past either end snap to min or max. Example:
        // track from 24 to 224 px, min 0, max 50: x = 100 gives (100 - 24) / 200 = 0.38, so the
        // value is 19.0; x = 300 gives 1.0, so the value is 50.
        float fraction = (x - trackStart()) / (trackEnd() - trackStart());
        float value = min + Math.max(0, Math.min(1, fraction)) * (max - min);
        refreshProgress(Math.round(value * 100) / 100f, true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is a fixed 48dp plus vertical padding unless the parent's spec limits it; the
        // width follows the parent's spec.
        int height = (int) (48 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track lies 14dp above the bottom padding; the label is drawn 16dp above the track,
        // inside the 48dp height.
        float y = getHeight() - getPaddingBottom() - 14 * density;
        paint.setStrokeWidth(3 * density);
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(trackStart(), y, trackEnd(), y, paint);
        paint.setColor(0xFFFF5001);
        canvas.drawLine(trackStart(), y, thumbX(), y, paint);
        canvas.drawCircle(thumbX(), y, 9 * density, paint);
        // Whole values are shown without a fraction, so 25.0 shows as "25" and 12.34 as "12.34".
        String value = progress == (int) progress ? String.valueOf((int) progress) : String.valueOf(progress);
        canvas.drawText(indicatorTextFormat.replace(PROGRESS, value), thumbX(), y - 16 * density, paint);
    }
}
