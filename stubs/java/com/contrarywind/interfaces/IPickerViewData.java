// Stand-in for the Android-PickerView library's item-label type (the library is not served here).
// An item that implements it shows its getPickerViewText() on a wheel; any other item shows
// String.valueOf(item).
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
