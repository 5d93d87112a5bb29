package com.GarsaFen.vc.views.wheelview;

import android.content.Context;

import java.util.List;

/**
 * The items a {@link WheelView} offers, shown with their toString().
 */
public class ListWheelAdapter {
    private final List<?> items;

    public ListWheelAdapter(Context context, List<?> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public String getItemText(int index) {
        return String.valueOf(items.get(index));
    }
}
