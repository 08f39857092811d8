// Stand-in for the Android-PickerView library's date picker (not served here): a dialog with one
// wheel per field the builder's type shows, tagged "year", "month", "day", "hour", "minute",
// "second". A date wheel's value is the field itself (month 1 to 12). The wheels never leave
// the builder's range; confirming hands the chosen date (fields without a wheel keep the start
// date's values) to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView extends BasePickerView {
    private static final String[] TAGS = {"year", "month", "day", "hour", "minute", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        int[] low = {options.startDate == null ? 1900 : options.startDate.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] high = {options.endDate == null ? 2100 : options.endDate.get(Calendar.YEAR), 12, 31, 23, 59, 59};
        OnItemSelectedListener follow = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                setDate(read());
            }
        };
        for (int i = 0; i < 6; i++) {
            if (options.type[i]) {
                WheelView wheel = addWheel(TAGS[i], options.labels[i]);
                wheel.setMaxValue(high[i]);
                wheel.setMinValue(low[i]);
                if (i > 0) {
                    wheel.setFormatter(new NumberPicker.Formatter() {
                        @Override
                        public String format(int value) {
                            return String.format(Locale.US, "%02d", value);
                        }
                    });
                }
                wheel.setOnItemSelectedListener(follow);
                wheels[i] = wheel;
            }
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    /** Puts the wheels on the date, kept within the range. */
    public void setDate(Calendar date) {
        long time = date.getTimeInMillis();
        if (options.startDate != null && time < options.startDate.getTimeInMillis()) {
            time = options.startDate.getTimeInMillis();
        }
        if (options.endDate != null && time > options.endDate.getTimeInMillis()) {
            time = options.endDate.getTimeInMillis();
        }
        selected.setTimeInMillis(time);
        if (wheels[2] != null) {
            wheels[2].setMaxValue(selected.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                wheels[i].setValue(selected.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            }
        }
    }

    /** The date the wheels show; a day past the end of the month becomes its last day. */
    private Calendar read() {
        Calendar date = (Calendar) selected.clone();
        date.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null && i != 2) {
                date.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        int day = wheels[2] != null ? wheels[2].getValue() : selected.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return date;
    }

    @Override
    void onSubmit(View v) {
        setDate(read());
        options.timeSelectListener.onTimeSelect(selected.getTime(), v);
    }
}
