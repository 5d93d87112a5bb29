/*
 * Singleton whose check call cancels work on the HTTP dispatcher and removes notifications 104 and
 * 103.
 */
package com.allenliu.versionchecklib.manager;

import android.content.Context;

import com.allenliu.versionchecklib.core.http.HttpManager2;
import com.allenliu.versionchecklib.notification.Notifier;

public class VersionChecker {


    /**
     * The JVM initializes Holder once, on the first getInstance call, so creation is lazy without
     * locking.
     */
    private static class Holder {
        public final static VersionChecker instance = new VersionChecker();
    }

    public static VersionChecker getInstance() {
        return Holder.instance;
    }


    @Deprecated
    public void checkVersion(Context context) {
        checkVersion();
    }


    private VersionChecker() {
    }

    public void checkVersion() {
        HttpManager2.getInstance().getDispatcher().cancelAll();
        Notifier.cancel(104);
        Notifier.cancel(103);
    }


}
