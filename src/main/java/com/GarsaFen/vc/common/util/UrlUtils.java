package com.GarsaFen.vc.common.util;

/**
 * Image-address helper under its other name: the same as {@link StringUtils2#normalizeUrl}.
 */
public class UrlUtils {
    public static String normalizeUrl(String imageUrl) {
        return StringUtils2.normalizeUrl(imageUrl);
    }
}
