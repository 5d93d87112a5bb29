/*
 * Fills only the two hooks of MobileCodeActivity, which handles the form, the request and the
 * result.
 */
package com.GarsaFen.vc.ui.mine.login;

/**
 * 忘记密码: code type 4, then SetPasswordActivity.
 */
public class ForgetPasswordActivity extends MobileCodeActivity {
    @Override
    protected String title() {
        return "忘记密码";
    }

    @Override
    protected String type() {
        return "4";
    }
}
