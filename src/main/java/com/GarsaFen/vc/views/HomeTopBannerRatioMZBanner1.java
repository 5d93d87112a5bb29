/*
 * Replaces the height constraint with one computed from the measured width, so the banner keeps a
 * fixed 678:180 aspect at any width.
 */
package com.GarsaFen.vc.views;

import android.content.Context;
import android.util.AttributeSet;

import com.zhouwei.mzbanner.MZBannerView;

/**
 * Banner whose height follows its width at the 678:180 ratio of the banner art.
 */
public class HomeTopBannerRatioMZBanner1<T> extends MZBannerView<T> {
    public HomeTopBannerRatioMZBanner1(Context context) {
        super(context);
    }

    public HomeTopBannerRatioMZBanner1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer arithmetic, multiply first so the fraction survives: a 1080 px width gives 1080
        // * 180 / 678 = 286 px, rounded down.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width * 180 / 678, MeasureSpec.EXACTLY));
    }
}
