package com.GarsaFen.vc.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.FrameLayout;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.common.util.PickerBuilder;
import com.jph.takephoto.model.TResult;
import com.lorriria.lib.mvp.MartianPersenter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;

/** a photo from the camera (or gallery) comes back through the stand-in and is compressed before the screen gets it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BaseTakePhotoActivityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void galleryCancelGivesNothingAndAShotIsCompressed() throws Exception {
        ActivityController<PickActivity> ctl = Robolectric.buildActivity(PickActivity.class);
        ctl.get().setTheme(R.style.AppTheme);
        PickActivity act = ctl.setup().get();
        PickerBuilder.create2().setRequestCode(100).setPickCount(1).pickPhoto(act.getTakePhoto());
        IntentForResult gallery = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadowOf(act).receiveResult(gallery.intent, Activity.RESULT_CANCELED, null);
        assertNull(act.result);

        PickerBuilder.create2().setRequestCode(200).setCrop(true).setCompress(true).pickPhoto(act.getTakePhoto());
        IntentForResult camera = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream f = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(2400, 1800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, f);
        }
        shadowOf(act).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        TestServer.await(() -> act.result != null);
        String small = act.result.getImage().getCompressPath();
        assertNotEquals(out.getPath(), small);
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(small, o);
        assertTrue(o.outWidth <= 1280 && o.outWidth > 0);
        assertTrue(new File(small).length() <= 100 * 1024);

        ctl.destroy();
    }

    @Test
    public void aFailedCompressionHandsOnTheOriginalPicture() throws Exception {
        ActivityController<PickActivity> ctl = Robolectric.buildActivity(PickActivity.class);
        ctl.get().setTheme(R.style.AppTheme);
        PickActivity act = ctl.setup().get();
        // A plain file where the compressor keeps its copies: it cannot write them.
        File cache = new File(act.getCacheDir(), "luban_disk_cache");
        assertTrue(!cache.exists() && cache.createNewFile());
        PickerBuilder.create2().setRequestCode(200).pickPhoto(act.getTakePhoto());
        IntentForResult camera = shadowOf(act).getNextStartedActivityForResult();
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream f = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, f);
        }
        shadowOf(act).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        TestServer.await(() -> act.result != null);
        assertEquals(out.getPath(), act.result.getImage().getOriginalPath());
        assertNull(act.result.getImage().getCompressPath());

        ctl.destroy();
    }

    public static class PickActivity extends BaseTakePhotoActivity<MartianPersenter> {
        TResult result;

        @Override
        protected MartianPersenter createPresenter() {
            return null;
        }

        @Override
        protected void init(Bundle savedInstanceState) {
            setContentView(new FrameLayout(this));
        }

        @Override
        protected void bindEvent() {
        }

        @Override
        public void takeSuccess(TResult result) {
            this.result = result;
        }
    }
}
