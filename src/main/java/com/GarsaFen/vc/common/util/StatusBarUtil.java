package com.GarsaFen.vc.common.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.GarsaFen.vc.R;
import com.lorriria.lib.util.ScreenUtils;

/**
 * Status bar styling. "Color" methods paint the bar and keep the content below it; "transparent",
 * "translucent" and "alpha" methods let the content run under the bar, and the view they are given
 * is pushed down by the bar's height (once). "Light mode" and its aliases turn the bar's icons
 * dark for light backgrounds.
 */
public class StatusBarUtil {

    /** Bar colour: color darkened by a black layer of the given alpha (0-255). */
    public static void setColor(Activity activity, int color, int alpha) {
        Window window = prepare(activity);
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
        window.setStatusBarColor(darken(color, alpha));
    }

    public static void setColor(Activity activity, int color) {
        setColor(activity, color, 0);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        setColor(activity, color, 0);
    }

    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        setColor(activity, color, alpha);
    }

    public static void setStatusBarColor(Activity activity, int color, View offsetView) {
        drawUnder(activity, color, offsetView);
    }

    /** Content under a black bar of the given alpha; offsetView moves below the bar. */
    public static void setTranslucentForView(Activity activity, int alpha, View offsetView) {
        drawUnder(activity, Color.argb(alpha, 0, 0, 0), offsetView);
    }

    public static void setTransparentForView(Activity activity, int alpha, View offsetView) {
        setTranslucentForView(activity, alpha, offsetView);
    }

    public static void setTransparent(Activity activity, int alpha, View offsetView) {
        setTranslucentForView(activity, alpha, offsetView);
    }

    /** Content under a white bar of the given alpha, e.g. a title bar fading in as the page scrolls. */
    public static void setStatusBarAlpha(Activity activity, int alpha, View offsetView) {
        drawUnder(activity, Color.argb(alpha, 255, 255, 255), offsetView);
    }

    public static void setTransparent(Activity activity) {
        drawUnder(activity, Color.TRANSPARENT, null);
    }

    public static void setTranslucentStatus(Activity activity) {
        setTransparent(activity);
    }

    public static void setStatusBarTransparent(Activity activity) {
        setTransparent(activity);
    }

    public static void setFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Dark icons on the bar. */
    public static void setLightMode(Activity activity) {
        setLight(activity, true);
    }

    public static void setStatusColor(Activity activity) {
        setLightMode(activity);
    }

    public static void apply(Activity activity) {
        setLightMode(activity);
    }

    public static void initStatusBar(Activity activity) {
        setLightMode(activity);
    }

    public static void setStatusBar(Activity activity) {
        setLightMode(activity);
    }

    public static void setStatusBarMode(Activity activity) {
        setLightMode(activity);
    }

    public static void applyStatusBarStyle(Activity activity) {
        setLightMode(activity);
    }

    /** Light icons again. */
    public static void resetStatusBarStyle(Activity activity) {
        setLight(activity, false);
    }

    /** Dark icons while the bar's colour is mostly opaque and light, light icons otherwise. */
    public static void updateStatusBar(Activity activity) {
        int c = activity.getWindow().getStatusBarColor();
        int luminance = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
        setLight(activity, Color.alpha(c) >= 128 && luminance >= 128);
    }

    private static Window prepare(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        return window;
    }

    private static void drawUnder(Activity activity, int barColor, View offsetView) {
        Window window = prepare(activity);
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(barColor);
        if (offsetView != null && offsetView.getTag(R.id.status_bar_offset) == null) {
            offsetView.setTag(R.id.status_bar_offset, Boolean.TRUE);
            offsetView.setPadding(offsetView.getPaddingLeft(),
                    offsetView.getPaddingTop() + ScreenUtils.getStatusBarHeight(activity),
                    offsetView.getPaddingRight(), offsetView.getPaddingBottom());
        }
    }

    private static void setLight(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private static int darken(int color, int alpha) {
        float a = 1 - alpha / 255f;
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * a), (int) (Color.green(color) * a), (int) (Color.blue(color) * a));
    }
}
