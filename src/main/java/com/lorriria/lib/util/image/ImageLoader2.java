package com.lorriria.lib.util.image;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

/**
 * Loads pictures into image views through Glide, with the placeholder and error pictures of the
 * {@link ImageOptions}. A load for an activity that is already gone is skipped.
 */
public class ImageLoader2 {

    public static void load(Context context, ImageView imageView, ImageOptions options) {
        if (context instanceof Activity && ((Activity) context).isDestroyed()) return;
        DrawableRequestBuilder<String> request = Glide.with(context).load(options.url);
        if (options.placeholder != 0) request = request.placeholder(options.placeholder);
        int error = options.error != 0 ? options.error : options.placeholder;
        if (error != 0) request = request.error(error);
        request.into(imageView);
    }

    public static void display(Context context, ImageView imageView, ImageOptions options) {
        load(context, imageView, options);
    }

    public static void loadImage(Context context, ImageView imageView, ImageOptions options) {
        load(context, imageView, options);
    }

    /** Empties the memory cache now and the disk cache in the background. */
    public static void clearCache(Context context) {
        final Context app = context.getApplicationContext();
        Glide.get(app).clearMemory();
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> Glide.get(app).clearDiskCache());
    }
}
