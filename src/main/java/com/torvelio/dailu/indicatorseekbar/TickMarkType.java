/*
 * Integer codes that choose how tick marks are drawn: none, oval, square or divider.
 */
package com.torvelio.dailu.indicatorseekbar;

public interface TickMarkType {
    //不显示ticks
    int NONE = 0X000;

    //椭圆Ticks
    int OVAL = 0X001;

    //矩形Ticks
    int SQUARE = 0X002;

    //分割Ticks
    int DIVIDER = 0X003;

}
