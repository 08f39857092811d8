// Stand-in for the Android-PickerView library's linked options picker (not served here): three
// wheels tagged "options1", "options2", "options3". Turning the first wheel refills the second
// from its sublist, turning the second refills the third (each back at its first item); a test
// turns them with WheelView.turnTo. Confirming hands the three indexes to the listener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel("options1", null);
        wheel2 = addWheel("options2", null);
        wheel3 = addWheel("options3", null);
        wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillSecond();
            }
        });
        wheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillThird();
            }
        });
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items2 = options2Items;
        items3 = options3Items;
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wheel1.setCurrentItem(0);
        fillSecond();
    }

    private void fillSecond() {
        wheel2.setAdapter(new ArrayWheelAdapter<>(item(items2, wheel1.getCurrentItem())));
        wheel2.setCurrentItem(0);
        fillThird();
    }

    private void fillThird() {
        List<List<T>> cities = item(items3, wheel1.getCurrentItem());
        wheel3.setAdapter(new ArrayWheelAdapter<>(item(cities, wheel2.getCurrentItem())));
        wheel3.setCurrentItem(0);
    }

    private static <E> E item(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    @Override
    void onSubmit(View v) {
        options.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(),
                wheel3.getCurrentItem(), v);
    }
}
