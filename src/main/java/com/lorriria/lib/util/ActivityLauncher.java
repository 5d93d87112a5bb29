/*
 * Starts activities by class, from the application context with a new-task flag or from a given
 * Activity for a result. An optional IntentCallback edits the Intent before launch; the
 * differently named single-class methods with a callback forward to startActivity.
 */
package com.lorriria.lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorriria.lib.app.MartianApp;

public class ActivityLauncher {
    public interface IntentCallback {
        void with(Intent intent);
    }

    /** An IntentCallback whose callers name the method onOptionIntent. */
    public interface ActivityOption<T> extends IntentCallback {
        void onOptionIntent(T t);

        /**
         * The cast is unchecked, so T must be a type an Intent can stand as, or the implementation
         * fails with ClassCastException when called.
         */
        @SuppressWarnings("unchecked")
        default void with(Intent intent) {
            onOptionIntent((T) intent);
        }
    }

    public static void start(Class<?> cls, IntentCallback callback) {
        startActivity(cls, callback);
    }

    public static void startWithIntent(Class<?> cls, IntentCallback callback) {
        startActivity(cls, callback);
    }

    public static void startActivityWithIntent(Class<?> cls, IntentCallback callback) {
        startActivity(cls, callback);
    }

    public static void startActivityWithExtras(Class<?> cls, IntentCallback callback) {
        startActivity(cls, callback);
    }

    public static void startActivityWith(Class<?> cls, IntentCallback callback) {
        startActivity(cls, callback);
    }

    public static void StartActivity(Class<?> cls, IntentCallback callback) {
        startActivity(cls, callback);
    }

    public static void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * Uses the Application context, which needs FLAG_ACTIVITY_NEW_TASK for Android to start an
     * activity outside an Activity; MartianApp.onCreate must already have run.
     */
    public static void startActivity(Class<?> cls, IntentCallback callback) {
        Context app = MartianApp.getInstance();
        Intent intent = new Intent(app, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The callback runs after the flag is set, so it can add extras or further flags before
        // the launch.
        if (callback != null) {
            callback.with(intent);
        }
        app.startActivity(intent);
    }

    public static void startActivityForResult(Activity act, Class<?> cls, int requestCode) {
        // The Bundle cast selects this overload, since a bare null would be ambiguous with the
        // IntentCallback one.
        startActivityForResult(act, cls, requestCode, (Bundle) null);
    }

    public static void startActivityForResult(Activity act, Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(act, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        act.startActivityForResult(intent, requestCode);
    }

    public static void setResult(Activity act, int resultCode, Bundle bundle) {
        // The result always carries an Intent, empty when bundle is null.
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        act.setResult(resultCode, intent);
    }

    public static void startActivityForResult(Activity act, Class<?> cls, int requestCode, IntentCallback callback) {
        Intent intent = new Intent(act, cls);
        if (callback != null) {
            callback.with(intent);
        }
        act.startActivityForResult(intent, requestCode);
    }

}
