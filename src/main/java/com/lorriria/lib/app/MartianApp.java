/*
 * Base Application that stores itself in a static field during onCreate, then runs the subclass's
 * onInit; getInstance returns null before that.
 */
package com.lorriria.lib.app;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;

public abstract class MartianApp extends Application {
    static {
        String logPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "demoApp_log";
    }

    private static MartianApp instance;

    public static MartianApp getInstance() {
        return instance;
    }

    public String getLorririaId() {
        SharedPreferences prefs = getSharedPreferences("COINSUPER_ID", 0);
        // Returns an empty string when no id was saved.
        return prefs.getString("lorririaId", "");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before onInit so subclass setup can call getInstance.
        instance = this;
        onInit();
    }

    protected abstract void onInit();



}
