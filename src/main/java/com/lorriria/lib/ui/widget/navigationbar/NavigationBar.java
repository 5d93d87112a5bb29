/*
 * Lays out a RelativeLayout title bar in code. A square back button is hidden until
 * showBack(true). The title is centred across the whole bar. apply() maps the
 * NavigationBarConfig-style annotation values onto the setters; for each colour, 0 means it is
 * left unchanged.
 */
package com.lorriria.lib.ui.widget.navigationbar;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.GarsaFen.vc.R;

/**
 * Title bar: a back arrow on the left that finishes the activity, and a centred title.
 */
public class NavigationBar extends RelativeLayout {
    private final AppCompatImageView backView;
    private final TextView titleView;

    public NavigationBar(Context context) {
        this(context, null);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The one height shared by the back button's square, the title's height and the bar's
        // minimum height.
        int barHeight = dp(44);
        backView = new AppCompatImageView(context);
        backView.setImageResource(R.drawable.abc_ic_ab_back_material);
        backView.setScaleType(AppCompatImageView.ScaleType.CENTER);
        backView.setVisibility(GONE);
        backView.setOnClickListener(v -> {
            // Only an Activity can be finished; when the context is something else, such as a
            // ContextThemeWrapper, the tap does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        // Given no rules, so it sits at the top-left corner.
        addView(backView, new LayoutParams(barHeight, barHeight));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        // Centred in the whole bar rather than beside the arrow, so the title stays in the middle
        // whether or not the back button shows.
        lp.addRule(CENTER_IN_PARENT);
        addView(titleView, lp);
        setMinimumHeight(barHeight);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void showBack(boolean show) {
        backView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Applies an annotation's settings; colours are colour resources, 0 keeps the default. */
    public void apply(String titleText, boolean showBack, int titleColorRes, int backgroundColorRes) {
        setTitle(titleText);
        showBack(showBack);
        // The values are resource ids and are resolved here; a raw colour int passed in would be
        // read as an id instead.
        if (titleColorRes != 0) setTitleColor(getResources().getColor(titleColorRes));
        if (backgroundColorRes != 0) setBackgroundColor(getResources().getColor(backgroundColorRes));
    }

    private int dp(int dp) {
        // The cast truncates, so 44dp at a density of 2.625 (115.5px) becomes 115px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
