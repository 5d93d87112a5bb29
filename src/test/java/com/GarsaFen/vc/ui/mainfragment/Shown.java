package com.GarsaFen.vc.ui.mainfragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.GarsaFen.vc.CApp;

/** What a screen shows: the texts of its shown views, and the shown view with a given text. */
public final class Shown {
    private Shown() {
    }

    public static String text(Activity act) {
        return text(act.getWindow().getDecorView());
    }

    public static String text(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    /** Puts the app's chosen location back to "not located yet", as at a fresh start. */
    public static void forgetLocation() {
        CApp.latitude = "0";
        CApp.longitude = "0";
        CApp.cityName = "";
        CApp.cityText = "选择城市";
        CApp.locationText = "定位中";
        CApp.hasLocation = false;
        CApp.hasCity = false;
    }

    public static View withText(Activity act, String text) {
        return withText(act.getWindow().getDecorView(), text);
    }

    public static View withText(View root, String text) {
        return find(root, text);
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
