package com.lorriria.lib.util;

public class CryptoUtils {

    /**
     * Same digest as {@link HashUtils#hash(String)}: MD5 as lowercase hex.
     */
    public static String encode(String text) {
        return HashUtils.hash(text);
    }
}
