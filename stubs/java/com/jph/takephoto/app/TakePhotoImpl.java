// Stand-in for TakePhoto (not served / can't run here): starts the system camera / picker through the activity and
// reports its answer to the listener: the picked files (content copied to the cache dir), takeCancel when
// cancelled, takeFail when no app answers or no picture came back. Crop and compress options are kept but
// not applied (callers fall back to the original path when no compressed one is set).
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class TakePhotoImpl implements TakePhoto {
    private static final int RC_CAPTURE = 1001, RC_PICK = 1002;
    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private int limit = 1;
    private CompressConfig compressConfig;
    private TakePhotoOptions takePhotoOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        // The output also goes in as ClipData, which the platform would otherwise make by asking the media
        // store (absent here) to scan the file.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        intent.setClipData(ClipData.newRawUri("", outPutUri));
        start(intent, RC_CAPTURE, 1);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) { onPickFromCapture(outPutUri); }

    @Override
    public void onPickFromGallery() { start(new Intent(Intent.ACTION_PICK).setType("image/*"), RC_PICK, 1); }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) { onPickFromGallery(); }

    @Override
    public void onPickFromDocuments() { start(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), RC_PICK, 1); }

    @Override
    public void onPickFromDocumentsWithCrop(Uri outPutUri, CropOptions options) { onPickFromDocuments(); }

    @Override
    public void onPickMultiple(int limit) {
        // The system picker started here cannot be capped, so picks beyond limit are dropped later
        // in onActivityResult. TakePhoto's own multi-picker stops the user at the limit instead.
        start(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), RC_PICK, limit);
    }

    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) { onPickMultiple(limit); }

    /**
     * Nothing is compressed, and no progress dialog is shown whatever showCompressDialog says, so
     * each TImage's getCompressPath stays null. TakePhoto compresses the picks and can show that
     * dialog.
     */
    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) { compressConfig = config; }

    /**
     * The options are kept only. TakePhoto uses correctImage to turn camera photos upright, which
     * this stub never does.
     */
    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) { takePhotoOptions = options; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        outPutUri = savedInstanceState.getParcelable("outPutUri");
        limit = savedInstanceState.getInt("limit", 1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        outState.putInt("limit", limit);
    }

    private void start(Intent intent, int requestCode, int limit) {
        this.limit = limit;
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(TResult.of(TImage.of("", TImage.FromType.OTHER)), "没有可用的应用");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_CAPTURE && requestCode != RC_PICK) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        if (requestCode == RC_CAPTURE) {
            add(images, outPutUri, TImage.FromType.CAMERA);
        } else if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && images.size() < limit; i++) add(images, clip.getItemAt(i).getUri(), TImage.FromType.OTHER);
            } else {
                add(images, data.getData(), TImage.FromType.OTHER);
            }
        }
        if (images.isEmpty()) listener.takeFail(TResult.of(images), "没有获取到图片");
        else listener.takeSuccess(TResult.of(images));
    }

    private void add(ArrayList<TImage> images, Uri uri, TImage.FromType type) {
        if (uri == null) return;
        File file;
        if ("file".equals(uri.getScheme())) {
            file = new File(uri.getPath());
        } else {
            file = new File(activity.getCacheDir(), "takephoto_" + System.currentTimeMillis() + "_" + images.size() + ".jpg");
            try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                if (in == null) return;
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            } catch (IOException | SecurityException e) {
                return;
            }
        }
        if (file.isFile() && file.length() > 0) images.add(TImage.of(file.getPath(), type));
    }
}
