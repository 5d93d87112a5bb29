package com.GarsaFen.vc.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zhouwei.mzbanner.MZBannerView;

/**
 * Banner whose height follows its width at the 750 x 300 ratio of the banner pictures.
 */
public class HomeTopBannerRatioMZBanner1 extends MZBannerView {
    public HomeTopBannerRatioMZBanner1(Context context) {
        super(context);
    }

    public HomeTopBannerRatioMZBanner1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(width * 300 / 750, View.MeasureSpec.EXACTLY));
    }
}
