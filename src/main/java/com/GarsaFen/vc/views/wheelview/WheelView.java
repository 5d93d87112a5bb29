/*
 * Maps a list of strings onto NumberPicker's integer range, so value i shows text i and the
 * current item is an adapter index.
 */
package com.GarsaFen.vc.views.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A scrolling picker over the rows of a {@link ListWheelAdapter}; the current item is the row in
 * the middle.
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewAdapter(ListWheelAdapter adapter) {
        String[] texts = new String[adapter.getItemsCount()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = adapter.getItemText(i);
        }
        // Cleared first because NumberPicker looks up texts by value, and the old array may be
        // shorter than the new range.
        setDisplayedValues(null);
        setMinValue(0);
        // An empty list still leaves the single value 0, shown as a plain number since no texts
        // are set.
        setMaxValue(Math.max(0, texts.length - 1));
        setDisplayedValues(texts.length == 0 ? null : texts);
        setWrapSelectorWheel(false);
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public int getCurrentItem() {
        return getValue();
    }
}
