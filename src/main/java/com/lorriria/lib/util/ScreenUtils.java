package com.lorriria.lib.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Screen sizes in pixels and unit conversions, from the device's display metrics.
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** Height of the status bar in pixels, 0 when the platform doesn't say. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /** value rounded half-up to the given number of decimals, e.g. format(1.2345, 2) is "1.23". */
    public static String format(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
