package com.GarsaFen.vc.ui.mine.address;

import com.GarsaFen.vc.common.util.StringUtils2;

/**
 * Phone numbers shown with their middle digits hidden (138****1234).
 */
public class StringUtils {
    public static String mobileEncryption(String mobile) {
        return StringUtils2.maskMiddle(mobile);
    }
}
