/*
 * Integer codes that choose the seek bar's indicator style, from none to a custom layout.
 */
package com.torvelio.dailu.indicatorseekbar;

public interface IndicatorType {
    //不显示指示器
    int NONE = 0x000;

    //默认指示器
    int CIRCULAR_BUBBLE = 0x001;

    //圆角矩形
    int ROUNDED_RECTANGLE = 0x002;

    //矩形
    int RECTANGLE = 0x003;

    //自定义布局
    int CUSTOM = 0X004;

}
