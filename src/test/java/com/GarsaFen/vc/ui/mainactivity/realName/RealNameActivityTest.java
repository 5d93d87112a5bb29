package com.GarsaFen.vc.ui.mainactivity.realName;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.google.gson.JsonObject;
import com.lorriria.lib.util.SpUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.observers.TestObserver;
import stub.server.StubServer;

/** the real-name form checks its input, then saves name and ID number for the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class RealNameActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    /** ButterKnife's tap guard is left shut when an earlier test's tapped view went before it reopened. */
    @Before
    public void openTapGuard() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @Test
    public void validNameAndIdAreSavedForTheUser() {
        SpUtils.putString2(R.string.token, server.loginToken("13800000002"));
        RealNameActivity act = Robolectric.setupActivity(RealNameActivity.class);
        submit(act, "李四", "110101199001011237");
        TestServer.await(act::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = server.store().find("users", "tel", "13800000002");
        assertEquals("李四", user.get("real_name").getAsString());
        assertEquals("110101199001011237", user.get("id_card").getAsString());
        assertEquals(1, user.get("already").getAsInt());
    }

    @Test
    public void badInputIsRefusedOnTheScreen() {
        RealNameActivity act = Robolectric.setupActivity(RealNameActivity.class);
        submit(act, "", "");
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());
        submit(act, "Tom", "");
        assertEquals("请输入正确的姓名", ShadowToast.getTextOfLatestToast());
        submit(act, "李四", "");
        assertEquals("请填写身份证号", ShadowToast.getTextOfLatestToast());
        submit(act, "李四", "110101199001011236");
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        assertTrue(!act.isFinishing());
    }

    @Test
    public void aFailedSaveReachesTheSubscriber() {
        Map<String, String> params = new HashMap<>();
        params.put("realName", "李四");
        params.put("id_card", "110101199001011237");
        TestObserver<Object> saved = new RealNameMode().saveUserRealInfo(params).test();
        TestServer.await(saved::isTerminated);
        saved.assertError(Exception.class);
    }

    private static void submit(RealNameActivity act, String name, String id) {
        ((EditText) act.findViewById(R.id.et_name)).setText(name);
        ((EditText) act.findViewById(R.id.et_no)).setText(id);
        act.findViewById(R.id.bt_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
