// Stand-in for the Android-PickerView library's wheel listener (the library is not served here).
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    /** Called when the user turns the wheel; index counts from the wheel's first item. */
    void onItemSelected(int index);
}
