package com.GarsaFen.vc.ui.publicpage.guideactivity;

import static com.GarsaFen.vc.ui.mainactivity.MainActivityTest.assertExits;
import static com.GarsaFen.vc.ui.mainactivity.MainActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.common.CommonH5Activity;
import com.GarsaFen.vc.ui.publicpage.SharedPrefsUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** the privacy consent opens its three agreements; 取消 ends the app, 同意 is saved and not asked again. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void consentIsAskedUntilAgreed() {
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.tv_splash);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(3, links.length);
        links[1].onClick(text);
        assertEquals("https://app.example/static/h5/privacypolicy.html", started(CommonH5Activity.class).getStringExtra("noticeSeqNoURL"));

        assertExits(() -> dialog.findViewById(R.id.tv_btn_cancle).performClick());
        assertTrue(guide.get().isFinishing());
        assertFalse(SharedPrefsUtil.getValue(guide.get(), "isAgree", false));

        dialog.findViewById(R.id.tv_btn_sure).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SharedPrefsUtil.getValue(guide.get(), "isAgree", false));
        guide.destroy();
        Robolectric.buildActivity(GuideActivity.class).setup();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }
}
