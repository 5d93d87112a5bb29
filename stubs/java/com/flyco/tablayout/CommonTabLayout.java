// Stand-in for FlycoTabLayout (not served): a strip of icon+title tabs built from CustomTabEntity; a tap selects the tab and calls the listener.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    /**
     * The title colours are fixed here, and the tl_* attributes in the layout XML are never read.
     * FlycoTabLayout takes its colours, indicator and text style from those attributes.
     */
    static final int SELECTED_COLOR = Color.parseColor("#333333"), NORMAL_COLOR = Color.parseColor("#999999");
    private final ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private final ArrayList<TextView> msgViews = new ArrayList<>();
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * In this stub, an empty list just clears the strip and a null list fails at addAll.
     * FlycoTabLayout throws IllegalStateException for a null or empty tab list.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        tabs.clear();
        tabs.addAll(tabEntities);
        removeAllViews();
        msgViews.clear();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setText(tabs.get(i).getTabTitle());
            TextView msg = new TextView(getContext());
            msg.setVisibility(GONE);
            tab.addView(icon);
            tab.addView(title);
            tab.addView(msg);
            msgViews.add(msg);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentTab != position) {
                        setCurrentTab(position);
                        if (listener != null) listener.onTabSelect(position);
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (currentTab >= tabs.size()) currentTab = 0;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            boolean selected = i == currentTab;
            LinearLayout tab = (LinearLayout) getChildAt(i);
            tab.setSelected(selected);
            ImageView icon = (ImageView) tab.getChildAt(0);
            int res = selected ? tabs.get(i).getTabSelectedIcon() : tabs.get(i).getTabUnselectedIcon();
            icon.setVisibility(res == 0 ? GONE : VISIBLE);
            if (res != 0) icon.setImageResource(res);
            TextView title = (TextView) tab.getChildAt(1);
            title.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            title.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public TextView getTitleView(int tab) {
        return (TextView) ((LinearLayout) getChildAt(tab)).getChildAt(1);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Shows a badge with the number on the tab; num <= 0 shows a plain dot. */
    public void showMsg(int position, int num) {
        TextView msg = msgViews.get(position);
        msg.setText(num > 0 ? String.valueOf(num) : "\u2022");
        msg.setVisibility(VISIBLE);
    }

    public void showDot(int position) {
        showMsg(position, 0);
    }

    public void hideMsg(int position) {
        msgViews.get(position).setVisibility(GONE);
    }
}
