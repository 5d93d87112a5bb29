/*
 * Sign-up version of MobileCodeActivity: it sets the title 注册 and code type "2", and after the
 * base screen's event binding it makes the invitation-code field visible.
 */
package com.GarsaFen.vc.ui.mine.login.register;

import android.view.View;

import com.GarsaFen.vc.ui.mine.login.MobileCodeActivity;

/**
 * 注册: code type 2, then card binding and user/register.
 */
public class RegisterActivity extends MobileCodeActivity {
    @Override
    protected String title() {
        return "注册";
    }

    @Override
    protected String type() {
        return "2";
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        etInvitationCode.setVisibility(View.VISIBLE);
    }
}
