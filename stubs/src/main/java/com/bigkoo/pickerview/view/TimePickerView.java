// Stand-in for Android-PickerView's TimePickerView: NumberPicker columns for the fields switched on
// by the type array (year, month, day, hour, minute, second), years limited to the range; submit
// reports a Date built from the picked fields (the others keep the start date's values), kept
// within the range.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {0, 1, 1, 0, 0, 0};
    private static final int[] MAX = {0, 12, 31, 23, 59, 59};

    private final NumberPicker[] columns = new NumberPicker[6];
    private final Calendar start;
    private final Calendar end;
    private Calendar date;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : yearStart(1900);
        // Without an end date the years run to 2101, of which only 1 January is reachable, while
        // the library's default range ends at 2100.
        end = options.endDate != null ? options.endDate : yearStart(2101);
        NumberPicker.OnValueChangeListener daysFollow = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) continue;
            columns[i] = addColumn();
            // Months and days keep their full spans even at the ends of the range, unlike the
            // library's wheels, which stop at the start and end dates.
            columns[i].setMinValue(i == 0 ? start.get(Calendar.YEAR) : MIN[i]);
            columns[i].setMaxValue(i == 0 ? end.get(Calendar.YEAR) : MAX[i]);
            if (i < 2) columns[i].setOnValueChangedListener(daysFollow);
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, Calendar.JANUARY, 1);
        return c;
    }

    public void setDate(Calendar date) {
        this.date = clamp((Calendar) date.clone());
        for (int i = 0; i < 6; i++) {
            if (columns[i] != null && i != 2) columns[i].setValue(this.date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
        updateDays();
        if (columns[2] != null) columns[2].setValue(this.date.get(Calendar.DAY_OF_MONTH));
    }

    private Calendar picked() {
        Calendar c = (Calendar) date.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (columns[i] != null && i != 2) c.set(FIELDS[i], columns[i].getValue() - (i == 1 ? 1 : 0));
        }
        int day = columns[2] != null ? columns[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    private void updateDays() {
        if (columns[2] != null) columns[2].setMaxValue(picked().getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Calendar clamp(Calendar c) {
        if (c.before(start)) return (Calendar) start.clone();
        if (c.after(end)) return (Calendar) end.clone();
        return c;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(clamp(picked()).getTime(), btnSubmit);
        }
    }
}
