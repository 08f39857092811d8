// Stand-in for the Android-PickerView library (not served here): the settings a builder collects
// and its picker view reads.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;

    /** Which of year, month, day, hour, minute, second get a wheel. */
    public boolean[] type = {true, true, true, false, false, false};
    /** The text after each of those wheels. */
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public String cancelText = "取消";
    public String submitText = "确定";
    public String titleText = "";
    public int cancelColor = 0xFF057DFF;
    public int submitColor = 0xFF057DFF;
    public int titleColor = Color.BLACK;
    public int titleBgColor = 0xFFF5F5F5;
    public int gravity = Gravity.CENTER;
    public int contentTextSize = 18;
    public boolean outSideCancelable = true;
    public boolean cyclic;
    public boolean centerLabel = true;
    /** false: the picker sits at the bottom of the screen, full width; true: a dialog at gravity. */
    public boolean isDialog;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
