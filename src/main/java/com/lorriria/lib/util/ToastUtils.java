/*
 * Shows messages through one reused, centered Toast, skipping a repeat of the last message within
 * 2100 ms and replacing the text at once for a new message.
 */
package com.lorriria.lib.util;

import android.view.Gravity;
import android.widget.Toast;

import com.lorriria.lib.app.MartianApp;

public class ToastUtils {
    private static Toast toast;

    private static String lastMessage;

    private static long lastShowTime;

    private static long currentTime;

    /**
     * msg must not be null; its toString is the text shown and compared.
     */
    public static void showToast(Object msg) {
        if (toast == null) {
            toast = Toast.makeText(MartianApp.getInstance(), msg.toString(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            lastMessage = msg.toString();
            toast.show();
            lastShowTime = System.currentTimeMillis();
        } else {
            currentTime = System.currentTimeMillis();
            if (msg.toString().equals(lastMessage)) {
                // Example: the same text at 0 ms and 1500 ms shows once; again at 2200 ms it
                // shows, since 2200 exceeds 2100.
                if (currentTime -lastShowTime > 2100) {
                    toast.show();
                    lastShowTime = System.currentTimeMillis();
                }
            } else {
                lastMessage = msg.toString();
                toast.setText(msg.toString());
                toast.show();
                lastShowTime = System.currentTimeMillis();
            }
        }
    }

}
