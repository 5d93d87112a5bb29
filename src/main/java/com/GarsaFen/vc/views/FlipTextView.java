/*
 * Turns a list of entries into a vertically cycling ticker: setData rebuilds one single-line
 * TextView per entry, then either this view or a supplied view forwards taps as the index of the
 * child on screen. The constructor fixes the timing once, a 3000 ms flip interval with 400 ms
 * slides built by slide, so each later setData call only swaps the children and restarts flipping.
 */
package com.GarsaFen.vc.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.GarsaFen.vc.ui.mainfragment.home.entity.AdCommonEntity;

import java.util.List;

/**
 * News ticker: shows the titles one line at a time, scrolling up to the next every 3 seconds; a
 * tap on the click view reports the title showing.
 */
public class FlipTextView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public FlipTextView(Context context) {
        this(context, null);
    }

    public FlipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    public void setData(List<AdCommonEntity.InnerList> items, OnItemClickListener listener, View clickView) {
        // Stopping and clearing first lets setData be called again without stacking old children
        // or leaving the previous flip timer running.
        stopFlipping();
        removeAllViews();
        for (AdCommonEntity.InnerList item : items) {
            TextView tv = new TextView(getContext());
            // An entry with an empty title falls back to its name.
            tv.setText(TextUtils.isEmpty(item.title) ? item.name : item.title);
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // The tap listener goes on clickView when one is given, otherwise on the ticker itself.
        View target = clickView != null ? clickView : this;
        target.setOnClickListener(v -> {
            // Children are added in list order, so the displayed child index is the position in
            // items; the child count check ignores taps on an empty list.
            if (listener != null && getChildCount() > 0) listener.onItemClick(getDisplayedChild());
        });
        // With zero or one entry the ticker stays still.
        if (items.size() > 1) startFlipping();
    }

    private static Animation slide(float fromY, float toY) {
        // Offsets are fractions of the view's own height: the incoming line slides from 1 (one
        // height below) to 0, the outgoing one from 0 to -1 (one height above).
        TranslateAnimation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(400);
        return a;
    }
}
