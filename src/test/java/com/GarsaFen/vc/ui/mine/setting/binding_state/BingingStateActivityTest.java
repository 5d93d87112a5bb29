package com.GarsaFen.vc.ui.mine.setting.binding_state;

import static com.GarsaFen.vc.ui.mine.MineUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mine.MineTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** E-17: the third-party accounts of the user, bound through the sign-in stand-ins and unbound after a confirm. */
@RunWith(RobolectricTestRunner.class)
public class BingingStateActivityTest extends MineTest {

    @Test
    public void accountsAreBoundAndUnbound() {
        login("13800000051");
        BingingStateActivity act = launch(BingingStateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BingingStateActivity.class).putExtra("isSetting", true));
        awaitText(act, "已绑定");
        assertEquals("未绑定", text(act, R.id.tv_wechat_state));
        assertEquals("已绑定", text(act, R.id.tv_qq_state));

        // one at a time: each binding's state refresh could otherwise land after the other's and undo it
        tap(act, R.id.rl_wechat);
        TestServer.await(() -> "已绑定".equals(text(act, R.id.tv_wechat_state)));
        tap(act, R.id.rl_ali);
        TestServer.await(() -> "已绑定".equals(text(act, R.id.tv_ali_state)));
        JsonObject binds = user("13800000051").getAsJsonObject("binds");
        assertEquals("stub-wechat-openid", binds.get("WeChat").getAsString());

        tap(act, R.id.rl_qq);
        dialogTap("解绑");
        TestServer.await(() -> "未绑定".equals(text(act, R.id.tv_qq_state)));
        assertFalse(binds.has("QQ"));
    }
}
