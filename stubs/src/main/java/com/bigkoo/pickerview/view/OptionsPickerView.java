// Stand-in for Android-PickerView's OptionsPickerView: one NumberPicker column over the items'
// String.valueOf labels; submit reports the picked index as options1.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker column;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        column = addColumn();
    }

    public void setPicker(List<T> optionsItems) {
        String[] labels = new String[optionsItems.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(optionsItems.get(i));
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(Math.max(0, labels.length - 1));
        column.setDisplayedValues(labels.length == 0 ? null : labels);
        column.setValue(0);
    }

    public void setSelectOptions(int option1) {
        column.setValue(option1);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            // The second and third indexes are always 0 here, while the library reports the picked
            // index of each of its linked columns.
            mPickerOptions.optionsSelectListener.onOptionsSelect(column.getValue(), 0, 0, btnSubmit);
        }
    }
}
