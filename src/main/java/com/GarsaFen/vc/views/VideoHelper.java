/*
 * Two separate static helpers with no shared state: one queues a download into the app's external
 * movies folder, the other asks the media scanner to index a file as video so it appears in the
 * gallery.
 */
package com.GarsaFen.vc.views;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.lorriria.lib.app.MartianApp;

import java.io.File;

/**
 * Downloads a video into the app's movies folder and adds a downloaded file to the gallery.
 */
public class VideoHelper {

    public static void downloadVideo(String url, String name, DownloadListener listener) {
        File dir = MartianApp.getInstance().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // getExternalFilesDir returns null when external storage is unavailable, so internal files
        // storage is used instead.
        if (dir == null) {
            dir = MartianApp.getInstance().getFilesDir();
        }
        // enqueue starts the download in the background and reports progress and completion to
        // listener.
        new DownloadTask.Builder(url, dir).setFilename(name).build().enqueue(listener);
    }

    public static void insertIntoGallery(Context context, File file) {
        if (file != null) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"video/*"}, null);
        }
    }
}
