/*
 * Drives the log-in screen against the stub server through the MineTest and MineUi helpers. setUp
 * gives each test a freshly launched LoginActivity. A test types and taps, then waits with
 * TestServer.await until the screen finishes or a toast appears. Results are checked in two
 * places: the session SpUtils holds (name, uid, token) and the rows in the server's store (tokens,
 * sms_codes, a user's binds). Every way in except the bare form check ticks the agreement first,
 * since formIsCheckedBeforeLoggingIn shows a login tap is refused while it is unticked.
 */
package com.GarsaFen.vc.ui.mine.login;

import static com.GarsaFen.vc.ui.mine.MineUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.common.CommonH5Activity;
import com.GarsaFen.vc.ui.mine.MineTest;
import com.GarsaFen.vc.ui.mine.login.bindingCard.BindCardActivity;
import com.GarsaFen.vc.ui.mine.login.verificationcode.InputCodeActivity;
import com.lorriria.lib.util.SpUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


/** E-6, E-7, E-8, E-9 and E-12: the log-in screen's ways in (a new WeChat account binds its mobile), its checks and its agreement links. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends MineTest {
    /**
     * The screen under test; setUp replaces it before every test, so no test sees another's typed
     * fields or checkbox state.
     */
    private LoginActivity act;

    @Before
    public void setUp() {
        act = launch(LoginActivity.class);
    }

    /**
     * Taps the agreement checkbox once; a second call would tap it again.
     */
    private void agree() {
        tap(act, R.id.cb_agree);
    }

    @Test
    public void passwordLoginSavesTheSession() {
        type(act, R.id.et_mobile, "13800000051");
        type(act, R.id.et_password, "123456");
        agree();
        tap(act, R.id.tv_login);
        // The screen finishing marks the end of the login round trip, so the session is read only
        // after it.
        TestServer.await(act::isFinishing);
        assertEquals("赵六", SpUtils.getString3(R.string.name));
        assertEquals("51", SpUtils.getString3(R.string.uid));
        // The saved token must match a row in the server's tokens table, so the test checks that
        // the server issued it, not merely that some value was stored.
        assertTrue(server.store().find("tokens", "token", SpUtils.getString3(R.string.token)) != null);
    }

    @Test
    public void smsCodeLogsIn() {
        // In SMS mode the login tap asks for a code instead of checking a password, so no password
        // is typed.
        tap(act, R.id.tv_sms);
        type(act, R.id.et_mobile, "13800000002");
        agree();
        tap(act, R.id.tv_login);
        InputCodeActivity code = awaitStart(InputCodeActivity.class);
        // The code is read from the store's sms_codes row for the same mobile, so the test does
        // not depend on how the server makes codes.
        type(code, R.id.phone_code, server.store().find("sms_codes", "mobile", "13800000002").get("code").getAsString());
        TestServer.await(code::isFinishing);
        assertEquals("李四", SpUtils.getString3(R.string.name));
    }

    @Test
    public void weChatAccountLogsInOrAsksForTheMobile() {
        agree();
        tap(act, R.id.tv_wechat);
        // awaitStarted gives only the Intent; the binding screen is launched from it below so its
        // source and openId extras carry over.
        Intent bind = awaitStarted(BindingMobileActivity.class);
        assertEquals("WeChat", bind.getStringExtra("source"));
        assertEquals("stub-wechat-openid", bind.getStringExtra("openId"));
        // the new account binds a mobile: its code, no offline card, a sign-up that keeps the WeChat account
        BindingMobileActivity mobile = launch(BindingMobileActivity.class, bind);
        type(mobile, R.id.et_mobile, "13900000008");
        tap(mobile, R.id.tv_next);
        InputCodeActivity code = awaitStart(InputCodeActivity.class);
        type(code, R.id.phone_code, server.store().find("sms_codes", "mobile", "13900000008").get("code").getAsString());
        // After a valid code a new mobile goes on to the card screen; its button text shows once
        // the card list has loaded.
        BindCardActivity cards = awaitStart(BindCardActivity.class);
        awaitText(cards, "注册并生成会员卡");
        tap(cards, R.id.btn_no_card);
        TestServer.await(cards::isFinishing);
        // The new user's binds object keeps the openId under the same key as the source extra.
        assertEquals("stub-wechat-openid", user("13900000008").getAsJsonObject("binds").get("WeChat").getAsString());

        // QQ is bound to the seeded 赵六
        tap(act, R.id.tv_qq);
        // act is still the first login screen; the QQ way finishes it directly, with no binding
        // step.
        TestServer.await(act::isFinishing);
        assertEquals("赵六", SpUtils.getString3(R.string.name));
    }

    @Test
    public void failedSignInOnTheSdkThreadIsShownAndFreesIt() throws InterruptedException {
        agree();
        // The click makes the screen register its listener on the WeChat platform, which the next
        // line reads back by reflection from the field named listener.
        act.findViewById(R.id.tv_wechat).performClick();
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        PlatformActionListener listener = ReflectionHelpers.getField(weChat, "listener");
        // onError is called from a separate thread, as it would be off the main thread; the daemon
        // flag keeps a stuck thread from holding the JVM open.
        Thread sdk = new Thread(() -> listener.onError(weChat, Platform.ACTION_USER_INFOR, new RuntimeException("auth")));
        sdk.setDaemon(true);
        sdk.start();
        // Waits at most 2000 ms; the thread still being alive would mean onError blocked the
        // calling thread.
        sdk.join(2000);
        assertFalse(sdk.isAlive());
        // Runs what onError posted to the main looper, which is where the failure toast is shown.
        idle();
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alipayAuthorisationAsksANewAccountForItsMobile() {
        agree();
        tap(act, R.id.tv_alipay);
        Intent bind = awaitStarted(BindingMobileActivity.class);
        assertEquals("Alipay", bind.getStringExtra("source"));
        // Only the prefix of the Alipay id is checked, so the rest of the id may vary.
        assertTrue(bind.getStringExtra("openId").startsWith("2088"));
    }

    @Test
    public void formIsCheckedBeforeLoggingIn() {
        // Each step clears the previous fault, so each toast comes from the next check in order:
        // agreement, empty mobile, malformed mobile, missing password, wrong password.
        tap(act, R.id.tv_login);
        assertEquals("请先勾选同意后再登录", ShadowToast.getTextOfLatestToast());
        agree();
        type(act, R.id.et_mobile, "");
        tap(act, R.id.tv_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Eleven digits still get the "手机号不正确" toast, so length alone does not pass the mobile
        // check.
        type(act, R.id.et_mobile, "12345678901");
        tap(act, R.id.tv_login);
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());
        type(act, R.id.et_mobile, "13800000051");
        tap(act, R.id.tv_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(act, R.id.et_password, "wrong");
        tap(act, R.id.tv_login);
        // The wrong password is refused only by the server's reply, so the toast is awaited rather
        // than read at once.
        TestServer.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!act.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        Spanned text = (Spanned) ((TextView) act.findViewById(R.id.tv_privacy_policy)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The privacy text carries three clickable spans; index 1 is the one expected to open the
        // privacy policy page.
        assertEquals(3, links.length);
        links[1].onClick(act.findViewById(R.id.tv_privacy_policy));
        Intent page = started(CommonH5Activity.class);
        assertTrue(page.getStringExtra("noticeSeqNoURL").contains("privacypolicy.html"));
    }
}
