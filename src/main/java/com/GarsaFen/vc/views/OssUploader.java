// Stand-in for the cloud upload (Aliyun OSS can't be reached here): keeps each picked image where
// it is and reports its local file address as the uploaded address, on the main thread.
package com.GarsaFen.vc.views;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OssUploader {
    private final UploadCallback callback;

    public interface UploadCallback {
        void onSuccess(List<String> urls);

        void onFail();
    }

    private OssUploader(UploadCallback callback) {
        this.callback = callback;
    }

    public static OssUploader getInstance(UploadCallback callback) {
        return new OssUploader(callback);
    }

    /** dir names the folder the images belong to; paths are local files. */
    public void uploadImages(String dir, List<String> paths) {
        List<String> urls = new ArrayList<>();
        boolean ok = paths != null;
        if (ok) {
            for (String path : paths) {
                File file = new File(path);
                ok &= file.isFile();
                urls.add(Uri.fromFile(file).toString());
            }
        }
        final boolean success = ok;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (success) callback.onSuccess(urls);
            else callback.onFail();
        });
    }

    public void uploadImage(String dir, String path) {
        uploadImages(dir, path == null ? null : Collections.singletonList(path));
    }
}
