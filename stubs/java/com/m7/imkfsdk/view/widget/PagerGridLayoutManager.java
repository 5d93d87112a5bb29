// Stand-in for the moor SDK's PagerGridLayoutManager (not served): lays items out in pages of rows x columns cells (one row per page here) and reports the shown page.
package com.m7.imkfsdk.view.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PagerGridLayoutManager extends LinearLayoutManager {
    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    private final int rows, columns;
    private PageListener pageListener;
    private int pageSize = -1, pageIndex = -1;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        super(null, orientation, false); // HORIZONTAL / VERTICAL as in LinearLayoutManager
        this.rows = rows;
        this.columns = columns;
    }

    public void setPageListener(PageListener listener) {
        pageListener = listener;
    }

    /** Each item takes one cell: a column's share of the width, a row's share of the height. */
    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight(), h = getHeight() - getPaddingTop() - getPaddingBottom();
        child.measure(View.MeasureSpec.makeMeasureSpec(w / columns, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(getOrientation() == HORIZONTAL ? h : h / rows, View.MeasureSpec.EXACTLY));
    }

    private int perPage() {
        return getOrientation() == HORIZONTAL ? columns : rows;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        int size = (state.getItemCount() + perPage() - 1) / perPage();
        if (size != pageSize) {
            pageSize = size;
            if (pageListener != null) pageListener.onPageSizeChanged(size);
        }
        updatePage();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) updatePage();
    }

    private void updatePage() {
        int first = findFirstCompletelyVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) return;
        int page = first / perPage();
        if (page != pageIndex) {
            pageIndex = page;
            if (pageListener != null) pageListener.onPageSelect(page);
        }
    }
}
