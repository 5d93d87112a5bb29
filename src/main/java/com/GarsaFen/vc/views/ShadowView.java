/*
 * Gives the frame a white background with 8 dp rounded corners and a 4 dp elevation; the elevation
 * shadow follows the rounded background outline.
 */
package com.GarsaFen.vc.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * A white rounded panel that casts a soft shadow around its content.
 */
public class ShadowView extends FrameLayout {
    public ShadowView(Context context) {
        this(context, null);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One dp in pixels, multiplied for radius and elevation: at density 2 they are 16 px and 8
        // px.
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * dp);
        setBackground(background);
        ViewCompat.setElevation(this, 4 * dp);
    }
}
