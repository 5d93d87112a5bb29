package com.GarsaFen.vc.views.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.GarsaFen.vc.R;

import java.util.HashSet;
import java.util.Set;

/**
 * A {@link FlowLayout} of tags made by a {@link TagAdapter}. A tap toggles a tag: with a maximum
 * of 1 the tap moves the selection, with a larger maximum taps beyond it are ignored, and -1 means
 * no limit. Selected tags have {@code setSelected(true)}.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private int maxSelectCount;
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    /** Called on a tag tap before the selection changes; returning true leaves the selection as it is. */
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        maxSelectCount = ta.getInt(R.styleable.TagFlowLayout_max_select, -1);
        ta.recycle();
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public View getTagViewAt(int position) {
        return getChildAt(position);
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(this::changeAdapter);
        changeAdapter();
    }

    /** The selected positions; a copy the caller may change. */
    public Set<Integer> getSelectedList() {
        return adapter == null ? new HashSet<>() : new HashSet<>(adapter.getPreCheckedList());
    }

    /** Takes one tag out of the selection quietly: no listener and no unSelected call. */
    public void setUnSelected(int position) {
        if (adapter != null && adapter.getPreCheckedList().remove(position)) {
            getChildAt(position).setSelected(false);
        }
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            addView(tag);
            final int position = i;
            tag.setOnClickListener(v -> {
                if (onTagClickListener == null || !onTagClickListener.onTagClick(v, position, this)) toggle(position);
            });
            if (preChecked.contains(i)) {
                tag.setSelected(true);
                adapter.onSelected(i, tag);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void toggle(int position) {
        Set<Integer> selected = adapter.getPreCheckedList();
        View tag = getChildAt(position);
        if (selected.contains(position)) {
            selected.remove(position);
            tag.setSelected(false);
            adapter.unSelected(position, tag);
        } else {
            if (maxSelectCount == 1 && selected.size() == 1) {
                int old = selected.iterator().next();
                selected.clear();
                getChildAt(old).setSelected(false);
                adapter.unSelected(old, getChildAt(old));
            } else if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
                return;
            }
            selected.add(position);
            tag.setSelected(true);
            adapter.onSelected(position, tag);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }
}
