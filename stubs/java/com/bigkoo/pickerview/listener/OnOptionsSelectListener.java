// Stand-in for the Android-PickerView library's options listener (the library is not served here).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The confirmed item index of each of the three wheels; v is the confirm button. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
