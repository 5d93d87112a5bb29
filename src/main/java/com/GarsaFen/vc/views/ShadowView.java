package com.GarsaFen.vc.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * White card container that casts a soft shadow around its content.
 */
public class ShadowView extends FrameLayout {
    public ShadowView(Context context) {
        this(context, null);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        setElevation(4 * getResources().getDisplayMetrics().density);
    }
}
