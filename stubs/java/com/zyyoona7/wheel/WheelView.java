// Stand-in for zyyoona7 WheelView (not served): a NumberPicker wheel over a data list, showing each item's toString().
package com.zyyoona7.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub is built on NumberPicker with wrapping turned off. The library's WheelView is its own
 * drawn View.
 */
public class WheelView<T> extends NumberPicker {
    private final List<T> data = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public void setData(List<T> list) {
        data.clear();
        data.addAll(list);
        String[] shown = new String[Math.max(1, data.size())];
        for (int i = 0; i < data.size(); i++) shown[i] = String.valueOf(data.get(i));
        if (data.isEmpty()) shown[0] = "";
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(shown.length - 1);
        setDisplayedValues(shown);
        setValue(0);
    }

    public void setSelectedItemPosition(int position) {
        setValue(position);
    }

    public int getSelectedItemPosition() {
        return getValue();
    }

    public T getSelectedItemData() {
        return data.isEmpty() ? null : data.get(getValue());
    }
}
