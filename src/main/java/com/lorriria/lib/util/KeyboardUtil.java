package com.lorriria.lib.util;

import android.view.View;

/**
 * The short name some screens use; same as {@link KeyboardUtils}.
 */
public class KeyboardUtil {

    public static void hideKeyboard(View view) {
        KeyboardUtils.hideKeyboard(view);
    }

    public static void hideSoftInput(View view) {
        KeyboardUtils.hideKeyboard(view);
    }
}
