package com.GarsaFen.vc.views;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;

import com.GarsaFen.vc.CApp;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;

import java.io.File;

/**
 * Saves product videos: downloads into the app's cache and adds the file to the gallery.
 */
public class VideoHelper {
    public static void downloadVideo(String url, String name, DownloadListener listener) {
        File dir = new File(CApp.getInstance2().getExternalCacheDir() != null
                ? CApp.getInstance2().getExternalCacheDir() : CApp.getInstance2().getCacheDir(), "video");
        dir.mkdirs();
        new DownloadTask.Builder(url, dir).setFilename(name).build().enqueue(listener);
    }

    public static void insertIntoGallery(Context context, File file) {
        if (file == null) return;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }
}
