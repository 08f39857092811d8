// Stand-in for the Android-PickerView library's date listener (the library is not served here).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** The confirmed date; v is the confirm button that was tapped. */
    void onTimeSelect(Date date, View v);
}
