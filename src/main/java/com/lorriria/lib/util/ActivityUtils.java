package com.lorriria.lib.util;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;

/**
 * Starts screens from the activity last given to {@link #init(Activity)}, so they join its task;
 * when that activity is gone, starts them like {@link ActivityLauncher} from the application.
 */
public class ActivityUtils {
    private static WeakReference<Activity> current = new WeakReference<>(null);

    public static void init(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public static void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public static void startActivity(Class<?> cls, ActivityLauncher.IntentCallback callback) {
        Activity activity = current.get();
        if (activity == null || activity.isFinishing()) {
            ActivityLauncher.startActivity(cls, callback);
            return;
        }
        Intent intent = new Intent(activity, cls);
        if (callback != null) {
            callback.with(intent);
        }
        activity.startActivity(intent);
    }
}
