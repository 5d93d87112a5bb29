// Stand-in for update_app (not served / can't run here): the download service; binding hands over its binder at once
// (on the main looper), and a download starts and then fails: nothing is downloaded or installed.
package com.vector.update_app.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.vector.update_app.UpdateAppBean;

import java.io.File;

public class DownloadService extends Service {
    public interface DownloadCallback {
        void onStart();
        void onProgress(float progress, long total);
        void setMax(long total);
        boolean onFinish(File file);
        void onError(String msg);
        boolean onInstallAppAndAppOnForeground(File file);
    }

    public static class DownloadBinder extends Binder {
        public void start(UpdateAppBean bean, final DownloadCallback callback) {
            new Handler(Looper.getMainLooper()).post(() -> {
                callback.onStart();
                callback.onError("更新下载失败");
            });
        }
    }

    public static void bindService(final Context context, final ServiceConnection connection) {
        new Handler(Looper.getMainLooper()).post(() ->
                connection.onServiceConnected(new ComponentName(context, DownloadService.class), new DownloadBinder()));
    }

    @Override
    public IBinder onBind(Intent intent) { return new DownloadBinder(); }
}
