/*
 * Opens the dialer with a number filled in; ACTION_DIAL does not place the call itself.
 */
package com.lorriria.lib.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class PhoneUtils {
    public static void dial(Activity act, String tel) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        act.startActivity(intent);
    }
}
