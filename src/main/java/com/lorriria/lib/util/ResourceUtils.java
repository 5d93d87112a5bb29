/*
 * Looks up colors and strings by resource id through the MartianApp instance, so no Context is
 * needed, but MartianApp.onCreate must have run.
 */
package com.lorriria.lib.util;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;

import com.lorriria.lib.app.MartianApp;

public class ResourceUtils {

    public static int getColor2(@ColorRes int resId) {
        return MartianApp.getInstance().getResources().getColor(resId);
    }

    public static String getString2(@StringRes int resId) {
        return MartianApp.getInstance().getResources().getString(resId);
    }

}
