/*
 * Fills the feedback form of a logged-in user and reads what the test server stored in its
 * feedbacks table. The topics come from the server, so every test waits for one to show before
 * touching the form. The tests cover a complete submit, a submit after the session has ended, and
 * a photo removed before its upload replies.
 */
package com.GarsaFen.vc.ui.mine.setting.feedback;

import static com.GarsaFen.vc.ui.mine.MineUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mine.MineTest;
import com.google.gson.JsonObject;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** E-19: a topic, the text and the anonymous flag are sent; an empty text is refused. */
@RunWith(RobolectricTestRunner.class)
public class UpFeedBackActivityTest extends MineTest {

    @Test
    public void feedbackIsSent() {
        login("13800000051");
        UpFeedBackActivity act = launch(UpFeedBackActivity.class);
        awaitText(act, "商品问题");
        // Submitting with no text is refused locally, with a toast and no request.
        tap(act, R.id.tv_submit);
        assertEquals("请补充详细问题和意见", ShadowToast.getTextOfLatestToast());
        tap(act, "商品问题");
        type(act, R.id.et_content, "希望增加夜间配送");
        tap(act, R.id.cb_niming);
        tap(act, R.id.tv_submit);
        TestServer.await(act::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = server.store().first("feedbacks");
        // The tapped topic and the ticked anonymous box arrive in the stored row as type "2" and
        // isAnonymous "1".
        assertEquals("2", sent.get("type").getAsString());
        assertEquals("希望增加夜间配送", sent.get("content").getAsString());
        assertEquals("1", sent.get("isAnonymous").getAsString());
    }

    @Test
    public void aFailedSubmitEndsTheLoading() {
        login("13800000051");
        UpFeedBackActivity act = launch(UpFeedBackActivity.class);
        awaitText(act, "商品问题");
        type(act, R.id.et_content, "希望增加夜间配送");
        // the session runs out while the form is open
        server.store().remove("tokens", t -> true);
        tap(act, R.id.tv_submit);
        TestServer.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog shown for the submit must also be closed on the failure path.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPhotoDeletedWhileItUploadsIsNotSent() throws Exception {
        login("13800000051");
        UpFeedBackActivity act = launch(UpFeedBackActivity.class);
        awaitText(act, "商品问题");
        // The picker's success callback is called directly with a temporary file, so no real
        // picker runs.
        act.takeSuccess(TResult.of(TImage.of(File.createTempFile("photo", ".jpg").getPath(), TImage.FromType.OTHER)));
        // the preview shows at once; it is deleted before the upload answers
        TestServer.deleteFirstPhoto(act.findViewById(R.id.photo_layout));
        // Idling lets the upload reply arrive after the preview is gone. The submitted image list
        // must then be empty.
        idle();
        type(act, R.id.et_content, "图片发错了");
        tap(act, R.id.tv_submit);
        TestServer.await(act::isFinishing);
        assertEquals("[]", server.store().first("feedbacks").get("image").getAsString());
    }
}
