package com.torvelio.dailu.indicatorseekbar;

import android.support.annotation.ColorInt;

/**
 * Implementations fill the given array; the return value chooses snapping or free sliding.
 */
public interface ColorCollector {
    /**
     * collect the {@link IndicatorSeekBar}'s sections track's colors.
     *
     * @param colors colors saved array
     * @return If the value is true, the IndicatorSeekBar will slide to the target area. Otherwise, slide to free
     */
    boolean collectSectionTrackColor(@ColorInt int[] colors);
}
