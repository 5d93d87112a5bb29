/*
 * Reads and writes int, boolean and String values in one private preferences file named by
 * PUBLIC_PAGE, so every caller using the same key sees the same value. Each call opens the file
 * again through the given Context. Each put saves with apply(), so the new value is visible to
 * reads at once and reaches disk in the background.
 */
package com.GarsaFen.vc.ui.publicpage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 说明：封装SharedPreferences的简单类
 */
public class SharedPrefsUtil {
    /**
     * Every getter and setter uses this file name, so keys share one namespace across all three
     * value types.
     */
    private static final String PUBLIC_PAGE = "coinPublicPage";

    public static int getValue(Context context, String key, int defValue) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sp = context.getSharedPreferences(PUBLIC_PAGE, 0);
        // If the key holds a value of another type, getInt throws ClassCastException instead of
        // returning defValue.
        return sp.getInt(key, defValue);
    }

    public static void putValue(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences(PUBLIC_PAGE, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        // apply() does not report failures, unlike commit().
        editor.apply();
    }

    public static boolean getValue(Context context, String key, boolean defValue) {
        SharedPreferences sp = context.getSharedPreferences(PUBLIC_PAGE, 0);
        return sp.getBoolean(key, defValue);
    }

    public static void putValue(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(PUBLIC_PAGE, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static String getValue(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(PUBLIC_PAGE, 0);
        return sp.getString(key, defValue);
    }

    public static void putValue(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(PUBLIC_PAGE, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
