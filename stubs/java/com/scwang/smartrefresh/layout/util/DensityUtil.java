// Stand-in for SmartRefreshLayout 1.x (not served): dp/sp to pixel conversions.
package com.scwang.smartrefresh.layout.util;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtil {
    public static int dp2px(float dp) {
        return (int) (0.5f + dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static float px2dp(int px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static int sp2px(Context context, float sp) {
        return (int) (0.5f + sp * context.getResources().getDisplayMetrics().scaledDensity);
    }
}
