// Stand-in for SmartRefreshLayout 1.x (not served): a FrameLayout hosting its content that runs the refresh/load-more listeners and tracks their state.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshHeader header;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true, enableLoadMore = true, enableAutoLoadMore = true, noMoreData;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        // No touch handling is added, so pulling the content does nothing, unlike the library's
        // pull-down and pull-up gestures. A refresh starts only through autoRefresh.
        super(context, attrs);
    }

    /** Loads more when the hosted list is scrolled to its end, as the library's auto load-more does. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && enableAutoLoadMore && !rv.canScrollVertically(1)) autoLoadMore();
                }
            });
        }
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        state = newState;
        if (header != null) {
            header.getView().setVisibility(newState == RefreshState.Refreshing ? VISIBLE : GONE);
            header.onStateChanged(this, old, newState);
        }
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public boolean isRefreshing() {
        return state == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return state == RefreshState.Loading;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) return false;
        // The state moves to Refreshing and the listener runs at once, without the header
        // animation the library plays first.
        setState(RefreshState.Refreshing);
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || state != RefreshState.None) return false;
        setState(RefreshState.Loading);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header != null) removeView(this.header.getView());
        this.header = header;
        View v = header.getView();
        v.setVisibility(isRefreshing() ? VISIBLE : GONE);
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    private RefreshLayout finish(final RefreshState from, int delayed, final boolean noMore) {
        Runnable end = new Runnable() {
            @Override
            public void run() {
                if (state == from) setState(RefreshState.None);
                if (noMore) noMoreData = true;
            }
        };
        if (delayed > 0) postDelayed(end, delayed);
        else end.run();
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finish(RefreshState.Refreshing, 0, false);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finish(RefreshState.Refreshing, delayed, false);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // The success flag is ignored here. In the library, false makes the header show a failed
        // state.
        return finish(RefreshState.Refreshing, 0, false);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finish(RefreshState.Loading, 0, false);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finish(RefreshState.Loading, delayed, false);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        // The success flag is ignored here as well.
        return finish(RefreshState.Loading, 0, false);
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        // Only the flag is set, since there is no footer here. In the library the footer also
        // shows that no more data remain.
        return finish(RefreshState.Loading, 0, true);
    }
}
