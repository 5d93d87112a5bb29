/*
 * A CoordinatorLayout that reports each touch interception check to an optional listener before
 * running the normal interception. onInterceptTouchEvent calls the listener first and then returns
 * the parent's result unchanged. The listener can therefore only observe touches; it cannot
 * consume them. With no listener set, only the default behaviour runs.
 */
package com.GarsaFen.vc.ui.mainfragment.expressMall;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomCoordinatorLayout extends CoordinatorLayout {

    private OnInterceptTouchListener mListener;

    public CustomCoordinatorLayout(Context context) {
        super(context);
    }

    public CustomCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mListener != null)
            mListener.onIntercept();
        return super.onInterceptTouchEvent(ev);
    }

    public interface OnInterceptTouchListener {
        void onIntercept();
    }

    public void setOnInterceptTouchListener(OnInterceptTouchListener listener) {
        this.mListener = listener;
    }
}
