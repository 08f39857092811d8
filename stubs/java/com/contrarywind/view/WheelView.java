// Stand-in for the Android-PickerView library's WheelView (the library is not served here): a
// platform NumberPicker that shows an adapter's items. The pickers' dialogs and the app's own
// layouts use it. Item indexes count from the first item; the NumberPicker value is
// getMinValue() + index (the date wheels set their own range, so their value is the date field).
// Test seam: turnTo(index) plays a user's turn of the wheel (moves it and tells the listener, as
// a fling would); setCurrentItem moves it silently, as the library does.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends NumberPicker {
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private float textSize;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        super.setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(getCurrentItem());
                }
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // An empty wheel still shows one blank row at index 0.
        String[] labels = new String[Math.max(count, 1)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = adapter.getItem(i);
            labels[i] = item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setWrapSelectorWheel(cyclic);
    }

    public void setCurrentItem(int index) {
        setValue(getMinValue() + index);
    }

    public int getCurrentItem() {
        return getValue() - getMinValue();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    /** Kept only; the platform wheel draws at its own size. */
    public void setTextSize(float size) {
        textSize = size;
    }

    /** Turns the wheel to the item as a user would: the listener hears of it. */
    public void turnTo(int index) {
        setCurrentItem(index);
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }
}
