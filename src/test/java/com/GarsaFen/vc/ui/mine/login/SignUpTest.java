/*
 * Runs sign-up, password reset and the sign-up coupon claim against the stub server. Each flow
 * starts from its own entry screen and goes through the code helper for the SMS step. It then
 * follows the screens that start next with awaitStart or awaitStarted. Results are checked in the
 * store's users, member_cards and user_coupons tables and in the session SpUtils holds.
 */
package com.GarsaFen.vc.ui.mine.login;

import static com.GarsaFen.vc.ui.mine.MineUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mine.MineTest;
import com.GarsaFen.vc.ui.mine.login.bindingCard.BindCardActivity;
import com.GarsaFen.vc.ui.mine.login.register.RegisterActivity;
import com.GarsaFen.vc.ui.mine.login.register.improveInformation.ImproveInformationActivity;
import com.GarsaFen.vc.ui.mine.login.verificationcode.InputCodeActivity;
import com.google.gson.JsonObject;
import com.lorriria.lib.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** E-10 and E-11: sign up with a code and an offline card, reset a forgotten password, claim the sign-up coupon. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest extends MineTest {

    /** Types the mobile, asks for the code and types the code the server sent. */
    private InputCodeActivity code(Activity start, String mobile) {
        type(start, R.id.et_mobile, mobile);
        tap(start, R.id.tv_next);
        InputCodeActivity code = awaitStart(InputCodeActivity.class);
        // The code comes from the sms_codes row for the same mobile; the helper returns before the
        // next screen starts, so callers await it themselves.
        type(code, R.id.phone_code, server.store().find("sms_codes", "mobile", mobile).get("code").getAsString());
        return code;
    }

    @Test
    public void signUpBindsTheChosenOfflineCardAndOffersTheCoupon() {
        RegisterActivity register = launch(RegisterActivity.class);
        code(register, "13800000009");
        BindCardActivity cards = awaitStart(BindCardActivity.class);
        // Waiting for the second card's number makes sure the list and its "2张" header are drawn.
        awaitText(cards, "8800002");
        assertTrue(texts(cards).contains("您有2张线下会员卡，是否绑定"));
        // The first "绑定该卡" found is tapped; the store then holds 8800001, so the bound card is not
        // the 8800002 awaited above.
        tap(cards, "绑定该卡");
        Intent coupon = awaitStarted(ImproveInformationActivity.class);
        // The sign-up coupon amount, 10, reaches the information screen through the misspelt
        // "cuponAount" extra, and the card screen closes itself.
        assertEquals("10", coupon.getStringExtra("cuponAount"));
        assertTrue(cards.isFinishing());
        JsonObject user = user("13800000009");
        assertEquals("8800001", server.store().find("member_cards", "user_id", user.get("uid").getAsString()).get("member_card").getAsString());
        // The new uid is already in SpUtils, so signing up also logs the user in.
        assertEquals(user.get("uid").getAsString(), SpUtils.getString3(R.string.uid));
    }

    @Test
    public void forgottenPasswordIsResetAndLogsIn() {
        ForgetPasswordActivity forget = launch(ForgetPasswordActivity.class);
        code(forget, "13800000002");
        SetPasswordActivity set = awaitStart(SetPasswordActivity.class);
        // SetPasswordActivity is shared with sign-up; here its title shows the reset mode.
        assertEquals("重置密码", text(set, R.id.tv_title));
        type(set, R.id.et_password, "654321");
        tap(set, R.id.tv_next);
        // Only the first field is filled, so the mismatch is caught on the screen before any
        // request.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_password_again, "654321");
        tap(set, R.id.tv_next);
        TestServer.await(set::isFinishing);
        // The store's password field holds the new value exactly as typed.
        assertEquals("654321", user("13800000002").get("password").getAsString());
        assertEquals("李四", SpUtils.getString3(R.string.name));
    }

    @Test
    public void signUpOfATakenMobileIsRefused() {
        RegisterActivity register = launch(RegisterActivity.class);
        // An empty field and then a ten-digit number are refused on the screen before the taken
        // mobile reaches the code step.
        tap(register, R.id.tv_next);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_mobile, "1380000000");
        tap(register, R.id.tv_next);
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());
        // 13800000002 already belongs to a seeded user, yet sign-up still passes the code and card
        // steps.
        code(register, "13800000002");
        BindCardActivity cards = awaitStart(BindCardActivity.class);
        awaitText(cards, "注册并生成会员卡");
        tap(cards, R.id.btn_no_card);
        // started gives only the Intent, so the password screen is launched from it to keep its
        // extras.
        Intent set = started(SetPasswordActivity.class);
        SetPasswordActivity password = launch(SetPasswordActivity.class, set);
        // A one-character password is accepted by the screen, so the refusal below comes from the
        // server's reply.
        type(password, R.id.et_password, "1");
        type(password, R.id.et_password_again, "1");
        tap(password, R.id.tv_next);
        TestServer.await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void completedInformationClaimsTheCoupon() {
        login("13800000051");
        ImproveInformationActivity info = launch(ImproveInformationActivity.class, new Intent()
                .setClassName("com.GarsaFen.vc", ImproveInformationActivity.class.getName())
                .putExtra("cuponAount", "10").putExtra("cuponType", "全场通用").putExtra("cuponId", "2"));
        assertTrue(texts(info).contains("完善如下信息，额外获得10元优惠券"));
        tap(info, R.id.bt_save);
        // Save checks the fields in order: name, then gender, then birthday, one toast for each.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(info, R.id.et_name, "赵六");
        tap(info, R.id.bt_save);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        tap(info, R.id.rb_woman);
        tap(info, R.id.bt_save);
        assertEquals("请选出生日期", ShadowToast.getTextOfLatestToast());
        tap(info, R.id.tv_birthday);
        // Confirms the date picker with the date it offers, which fills the birthday field.
        dialogTap("确定");
        assertNotNull(text(info, R.id.tv_birthday));
        tap(info, R.id.bt_save);
        TestServer.await(info::isFinishing);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // Counts user 51's coupon rows whose cou_id is the cuponId passed in; two are expected
        // after the claim.
        assertEquals(2, server.store().where("user_coupons", "user_id", "51").stream().filter(c -> c.get("cou_id").getAsString().equals("2")).count());
    }
}
