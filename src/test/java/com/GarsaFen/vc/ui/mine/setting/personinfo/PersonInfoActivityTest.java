/*
 * Edits the logged-in user's profile in three ways and checks each one in the server's user
 * record. The nickname goes through its own editor activity and comes back as an activity result.
 * The gender goes through a dialog choice. The head image comes from a gallery pick whose result
 * the test answers itself with a temporary file.
 */
package com.GarsaFen.vc.ui.mine.setting.personinfo;

import static com.GarsaFen.vc.ui.mine.MineUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mine.MineTest;
import com.lorriria.lib.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** E-16: nickname through its editor, gender through its dialog, head image through the gallery and the upload stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoActivityTest extends MineTest {

    @Test
    public void nicknameGenderAndHeadImageAreSaved() throws Exception {
        login("13800000051");
        PersonInfoActivity act = launch(PersonInfoActivity.class);
        tap(act, R.id.ll_name);
        PersonInfoNickActivity nick = follow(PersonInfoNickActivity.class);
        assertEquals("赵六", text(nick, R.id.et_nick));
        type(nick, R.id.et_nick, "小赵");
        tap(nick, R.id.tv_next);
        // The editor's result is handed back to the profile screen under its request code, and the
        // awaits below show that this leads to the save.
        result(act, nick, PersonInfoActivity.REQEUST_CODE);
        TestServer.await(() -> "小赵".equals(user("13800000051").get("name").getAsString()));
        TestServer.await(() -> "小赵".equals(SpUtils.getString3(R.string.name))); // the screen re-reads it on each reply

        tap(act, R.id.ll_gender);
        dialogTap("男");
        TestServer.await(() -> "1".equals(user("13800000051").get("gender").getAsString()));

        tap(act, R.id.ll_head);
        dialogTap("从相册选择");
        // Robolectric only records the gallery intent, so the test takes it and answers it with
        // the temporary file's URI.
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File img = File.createTempFile("head", ".png");
        Files.write(img.toPath(), new byte[]{1, 2, 3});
        // The file needs some bytes so that the upload has content to read.
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        // Once saved, the stored head image starts with file:, the scheme of the picked file's
        // URI.
        TestServer.await(() -> user("13800000051").get("headImage").getAsString().startsWith("file:"));
        // The new nickname still shows on the profile screen after the image save.
        assertTrue(texts(act).contains("小赵|"));
    }
}
