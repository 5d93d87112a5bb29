package com.GarsaFen.vc.ui.mine;

import static com.GarsaFen.vc.ui.mine.MineUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * E-31: a picture picked from the gallery is decoded; its code opens the product, a picture without one is refused.
 * Decoding needs real pictures (native graphics, a sandbox of its own), and the screen needs no server: this
 * test must not start a second server stand-in in that sandbox, which would move api.base.url for the others.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanCodeActivityTest {

    @After
    public void closeScreens() {
        MineUi.closeAll();
    }

    private static void pick(ScanCodeActivity act, Bitmap picture) throws Exception {
        File file = File.createTempFile("scan", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(act, R.id.iv_image);
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        // the pick stays in the queue of started screens as well: take it off, started() reads the next one
        assertTrue(pick.filterEquals(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    @Test
    public void pickedCodeOpensItsProduct() throws Exception {
        ScanCodeActivity act = launch(ScanCodeActivity.class);
        // a picked picture is compressed off the main thread before it is decoded
        pick(act, Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        TestServer.await(() -> "未能识别".equals(ShadowToast.getTextOfLatestToast()));
        pick(act, CodeUtils.createImage("6901234567892", 300, 300, null));
        TestServer.await(act::isFinishing);
        assertEquals("6901234567892", started(ProductDetailActivity.class).getStringExtra("barcode"));
        assertTrue(act.isFinishing());
    }
}
