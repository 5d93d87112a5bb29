/*
 * Keeps the banner square by measuring it with its width spec for both dimensions.
 */
package com.GarsaFen.vc.views;

import android.content.Context;
import android.util.AttributeSet;

import com.zhouwei.mzbanner.MZBannerView;

/**
 * Banner as tall as it is wide (product pictures).
 */
public class SquareMZBanner<T> extends MZBannerView<T> {
    public SquareMZBanner(Context context) {
        super(context);
    }

    public SquareMZBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height limit is replaced by the width's, so a taller space does not change
        // the banner's height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
