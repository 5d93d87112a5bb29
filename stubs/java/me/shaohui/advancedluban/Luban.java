// Stand-in for advanced-Luban (not served): compresses pictures for real — downscaled so the longer side is at
// most 1280 px, then JPEG re-encoded with falling quality until under the size limit (KB) — off the main thread,
// delivered on the main thread; a file that can't be decoded is passed through unchanged.
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Luban {
    public static final int FIRST_GEAR = 1;
    public static final int THIRD_GEAR = 3;
    public static final int CUSTOM_GEAR = 4;

    private final File cacheDir;
    private final List<File> files;
    private int maxSizeKb = 100;
    private int gear = THIRD_GEAR;

    private Luban(Context context, List<File> files) {
        this.cacheDir = new File(context.getCacheDir(), "luban_disk_cache");
        this.files = files;
    }

    public static Luban compress(Context context, File file) { return new Luban(context, Collections.singletonList(file)); }

    public static Luban compress(Context context, List<File> files) { return new Luban(context, files); }

    public Luban setMaxSize(int kb) { maxSizeKb = kb; return this; }

    /**
     * In this stub only CUSTOM_GEAR changes the result, by turning on the quality loop against
     * setMaxSize; FIRST_GEAR and THIRD_GEAR both give one JPEG pass at quality 90 after the 1280
     * px downscale, while advanced-Luban compresses each gear by its own rules.
     */
    public Luban putGear(int gear) { this.gear = gear; return this; }

    public Observable<List<File>> asListObservable() {
        return Observable.fromCallable(() -> {
            List<File> out = new ArrayList<>();
            for (File f : files) out.add(compressOne(f));
            return out;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // Read through a stream (not decodeFile's file descriptor), which also works on the JVM.
    private static Bitmap decode(File file, BitmapFactory.Options o) throws IOException {
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            return BitmapFactory.decodeStream(in, null, o);
        }
    }

    private File compressOne(File file) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        decode(file, o);
        int longer = Math.max(o.outWidth, o.outHeight);
        if (longer <= 0) return file;
        o.inSampleSize = 1;
        while (longer / (o.inSampleSize * 2) >= 1280) o.inSampleSize *= 2;
        o.inJustDecodeBounds = false;
        Bitmap bitmap = decode(file, o);
        if (bitmap == null) return file;
        float scale = Math.min(1f, 1280f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        do {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 10;
        } while (gear == CUSTOM_GEAR && maxSizeKb > 0 && bytes.size() > maxSizeKb * 1024 && quality > 0);
        cacheDir.mkdirs();
        File out = new File(cacheDir, System.nanoTime() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bytes.writeTo(fos);
        }
        return out;
    }
}
