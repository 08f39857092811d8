/*
 * Callbacks for a seek bar: each progress change through SeekParams, plus the start and stop of a
 * touch drag.
 */
package com.torvelio.dailu.indicatorseekbar;

public interface OnSeekChangeListener {
    /**
     * progress value changed
     *
     * @param seekParams
     */
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
