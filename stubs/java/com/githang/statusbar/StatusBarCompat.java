// Stand-in for status-bar-compat (not served): status bar colour, translucency and light-icon flags.
package com.githang.statusbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarCompat {
    /**
     * The status-bar icon colour is left untouched here. status-bar-compat also switches to
     * light-bar icons when the colour is very light.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
    }

    public static void setTranslucent(Window window, boolean translucent) {
        if (translucent) window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        else window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static void setFitsSystemWindows(Window window, boolean fits) {
        View content = ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
        if (content != null) content.setFitsSystemWindows(fits);
    }

    public static void setLightStatusBar(Window window, boolean light) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
