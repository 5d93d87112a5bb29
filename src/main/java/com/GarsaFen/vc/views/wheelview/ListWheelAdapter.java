package com.GarsaFen.vc.views.wheelview;

import android.content.Context;

import java.util.List;

/**
 * The texts a {@link WheelView} offers, one per row.
 */
public class ListWheelAdapter {
    private final List<String> items;

    public ListWheelAdapter(Context context, List<String> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public String getItemText(int index) {
        return items.get(index);
    }
}
