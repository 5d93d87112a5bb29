/*
 * Walks the account-cancellation flow from end to end. It covers the agreement link, ticking the
 * offline card, and the reasons screen that lists what blocks cancelling. It then unbinds a
 * third-party account, and finishes with the SMS code screen and its confirm dialog. The
 * assertions read the test server's store: the user, the ticked card and the local token must all
 * be gone. Two smaller tests call CancellationAccountCodeActivity.startUp and
 * CancellationAccountModel.cancelAccount directly.
 */
package com.GarsaFen.vc.ui.mine.setting.zx;

import static com.GarsaFen.vc.ui.mine.MineUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.common.CommonH5Activity;
import com.GarsaFen.vc.ui.mine.MineTest;
import com.GarsaFen.vc.ui.mine.setting.binding_state.BingingStateActivity;
import com.lorriria.lib.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.observers.TestObserver;

/** E-18 (and E-12, its agreement): the blockers are cleared, then the account goes with its ticked card after an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class CancellationAccountActivityTest extends MineTest {

    @Test
    public void accountIsCancelledOnceNothingBlocksIt() {
        login("13800000051");
        CancellationAccountActivity act = launch(CancellationAccountActivity.class);
        tap(act, R.id.tv_xieyi);
        assertTrue(started(CommonH5Activity.class).getStringExtra("noticeSeqNoURL").contains("accountdeletedagreement.html"));
        // The offline card is loaded from the server, so the test waits for its label before
        // ticking it.
        awaitText(act, "同时注销线下会员卡M0051");
        tap(act, "同时注销线下会员卡M0051");
        tap(act, R.id.btn_next);
        CancellationAccountReasonActivityActivity reasons = awaitStart(CancellationAccountReasonActivityActivity.class);
        awaitText(reasons, "存在未解绑的第三方关联账号");
        tap(reasons, "存在未解绑的第三方关联账号");
        // Tapping the blocker opens the binding screen, where unbinding the account clears that
        // blocker.
        BingingStateActivity binds = follow(BingingStateActivity.class);
        awaitText(binds, "解除绑定");
        tap(binds, R.id.rl_qq);
        dialogTap("解绑");
        TestServer.await(() -> "未绑定".equals(text(binds, R.id.tv_qq_state)));

        // Calling onResume by hand re-checks the blockers, as a return to the reasons screen
        // would. With none left, the code screen starts.
        reasons.onResume();
        CancellationAccountCodeActivity code = awaitStart(CancellationAccountCodeActivity.class);
        tap(code, R.id.btn_next);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // The test waits until the server has stored a code for the mobile, then checks the code's
        // type.
        TestServer.await(() -> server.store().find("sms_codes", "mobile", "13800000051") != null);
        assertEquals("8", server.store().find("sms_codes", "mobile", "13800000051").get("type").getAsString());
        // A wrong code passes the local check and the confirm dialog, and is then refused by the
        // server.
        type(code, R.id.et_code, "000000");
        tap(code, R.id.btn_next);
        dialogTap("确认");
        TestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The right code is read back from the server's store.
        type(code, R.id.et_code, server.store().find("sms_codes", "mobile", "13800000051").get("code").getAsString());
        tap(code, R.id.btn_next);
        dialogTap("确认");
        TestServer.await(code::isFinishing);
        assertNull(user("13800000051"));
        assertNull(server.store().find("member_cards", "member_card", "M0051"));
        assertEquals("", SpUtils.getString3(R.string.token));
        assertTrue(act.isFinishing());
    }

    @Test
    public void cancellationKeepsTheChosenLocation() {
        // The location is stored with no user logged in; startUp must leave it in place.
        SpUtils.putString2(R.string.locationInfo, "{latitude:'23.1',longitude:'113.2',addressId:'7',address:'人民路',city:'广州'}");
        CancellationAccountCodeActivity.startUp();
        assertTrue(SpUtils.getString3(R.string.locationInfo).contains("人民路"));
    }

    @Test
    public void aRefusedCancelEndsTheStreamWithAnError() {
        login("13800000051");
        Map<String, String> map = new HashMap<>();
        // An empty card list with a wrong code makes the server refuse. The stream must then fail
        // with the server's message, which is also shown as a toast.
        map.put("member_cards", "");
        map.put("sms_code", "000000");
        TestObserver<Object> sent = new CancellationAccountModel().cancelAccount(map).test();
        TestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        sent.assertError(e -> "验证码错误".equals(e.getMessage()));
    }
}
