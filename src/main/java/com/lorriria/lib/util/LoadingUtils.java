package com.lorriria.lib.util;

import android.app.Activity;

import com.lorriria.lib.mvp.IView;

/**
 * Shows the screen's own loading indicator, so the screen's dismissLoading() closes it again.
 */
public class LoadingUtils {

    public static void show(Activity activity) {
        if (activity instanceof IView && !activity.isFinishing()) {
            ((IView) activity).showLoading();
        }
    }
}
