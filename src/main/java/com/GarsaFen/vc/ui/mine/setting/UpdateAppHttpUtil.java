/*
 * Implements the update library's HttpManager over one shared OkHttpClient. asyncGet and asyncPost
 * build a query-string or form request and hand it to text, which reads the whole body as a
 * string. download streams the body into a file and reports progress as it goes. OkHttp runs its
 * callbacks on worker threads, so every callback to the library is posted to the main looper
 * through MAIN.
 */
package com.GarsaFen.vc.ui.mine.setting;

import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The network that the update library uses for version checks and the APK download (OkHttp;
 * callbacks on the main thread).
 */
public class UpdateAppHttpUtil implements HttpManager {
    /**
     * A single static client, so every call shares one connection pool and dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public void asyncGet(String url, Map<String, String> params, Callback callBack) {
        // url must parse as an http or https URL, because HttpUrl.parse returns null for anything
        // else.
        HttpUrl.Builder b = HttpUrl.parse(url).newBuilder();
        // Each entry becomes a query parameter, and the builder percent-encodes the keys and
        // values.
        for (Map.Entry<String, String> e : params.entrySet()) b.addQueryParameter(e.getKey(), e.getValue());
        text(new Request.Builder().url(b.build()).build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, Callback callBack) {
        FormBody.Builder b = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) b.add(e.getKey(), e.getValue());
        text(new Request.Builder().url(url).post(b.build()).build(), callBack);
    }

    private void text(Request request, Callback callBack) {
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // getMessage may be null, and String.valueOf turns that into the text "null".
                MAIN.post(() -> callBack.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() blocks and can consume the body only once, so it is read here on
                // OkHttp's thread and only the finished String crosses to the main thread.
                String body = response.body().string();
                MAIN.post(() -> callBack.onResponse(body));
            }
        });
    }

    @Override
    public void download(String url, String path, String fileName, FileCallback callback) {
        // Runs synchronously on the caller's thread, before the request is even queued.
        callback.onBefore();
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    int code = response.code();
                    // The response is closed because its body is never read on this path; the
                    // callback then gets text such as "HTTP 404".
                    response.close();
                    MAIN.post(() -> callback.onError("HTTP " + code));
                    return;
                }
                File file = new File(path, fileName);
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    // contentLength is -1 when the server sends no length, and then progress stays
                    // at 0. With a known total of 1,000,000, the first 8192-byte read gives
                    // 0.008192.
                    long total = response.body().contentLength(), done = 0;
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        float progress = total > 0 ? done / (float) total : 0;
                        // One post per buffer read; progress and total are captured fresh on each
                        // pass through the loop.
                        MAIN.post(() -> callback.onProgress(progress, total));
                    }
                    // Reached only after read returned -1, that is, once the whole body has been
                    // written.
                    MAIN.post(() -> callback.onResponse(file));
                } catch (IOException e) {
                    MAIN.post(() -> callback.onError(String.valueOf(e.getMessage())));
                }
            }
        });
    }
}
