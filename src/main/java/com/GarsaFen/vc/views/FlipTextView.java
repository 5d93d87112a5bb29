package com.GarsaFen.vc.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.GarsaFen.vc.ui.mainfragment.home.entity.AdCommonEntity;

import java.util.List;

/**
 * One-line news ticker: shows the titles one after another, flipping every three seconds; a tap
 * on the given area reports the title being shown.
 */
public class FlipTextView extends ViewFlipper {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public FlipTextView(Context context) {
        super(context);
    }

    public FlipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<AdCommonEntity.InnerList> list, OnItemClickListener listener, View clickArea) {
        stopFlipping();
        removeAllViews();
        for (AdCommonEntity.InnerList item : list) {
            TextView tv = new TextView(getContext());
            tv.setText(item.title);
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setTextSize(13);
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        View area = clickArea != null ? clickArea : this;
        area.setOnClickListener(v -> {
            if (listener != null && getChildCount() > 0) listener.onItemClick(getDisplayedChild());
        });
        setFlipInterval(3000);
        if (list.size() > 1) startFlipping();
    }
}
