// Stand-in for the jsoup copy inside the 7moor chat SDK (not served): whether a text is all digits.
package com.moor.imkf.jsoup.internal;

public final class StringUtil {
    private StringUtil() { }

    public static boolean isNumeric(String s) {
        if (s == null || s.isEmpty()) return false;
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) return false;
        }
        return true;
    }
}
