// Stand-in for update_app (not served / can't run here): the network the app lends for version checks and downloads.
package com.vector.update_app;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

public interface HttpManager extends Serializable {
    void asyncGet(String url, Map<String, String> params, Callback callBack);
    void asyncPost(String url, Map<String, String> params, Callback callBack);
    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        void onResponse(String result);
        void onError(String error);
    }

    interface FileCallback {
        void onProgress(float progress, long total);
        void onError(String error);
        void onResponse(File file);
        void onBefore();
    }
}
