package com.GarsaFen.vc.views.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Items of a {@link TagFlowLayout}: makes one view per item and hears when a tag is selected or
 * unselected. Positions handed to setSelectedList show as selected on the next layout pass.
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    private final Set<Integer> selected = new HashSet<>();
    private Runnable onDataChanged;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public List<T> getDatas() {
        return datas;
    }

    public void setSelectedList(int... positions) {
        Set<Integer> set = new HashSet<>();
        for (int p : positions) set.add(p);
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> positions) {
        selected.clear();
        if (positions != null) selected.addAll(positions);
        notifyDataChanged();
    }

    /** Inserts item at position and selects exactly the positions in chosen. */
    public void addData(int position, T item, Set<Integer> chosen) {
        datas.add(position, item);
        setSelectedList(chosen);
    }

    public void notifyDataChanged() {
        if (onDataChanged != null) onDataChanged.run();
    }

    Set<Integer> getPreCheckedList() {
        return selected;
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }
}
