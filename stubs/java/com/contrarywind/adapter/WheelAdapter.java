// Stand-in for the Android-PickerView library's wheel adapter type (the library is not served
// here). What a WheelView asks of the items it shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
