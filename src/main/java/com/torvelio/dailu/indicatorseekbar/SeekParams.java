/*
 * Mutable snapshot of a seek bar's state, passed to onSeeking. Only code in this package can
 * construct one.
 */
package com.torvelio.dailu.indicatorseekbar;

public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int thumbPosition;
    public int progress;
    public float progressFloat;
    public boolean fromUser;
    public String tickText;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
