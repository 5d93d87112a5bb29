package com.GarsaFen.vc.ui.mine.login;

/**
 * 绑定手机号 after a third-party login (extras openId, source, nickname): code type 3, then card
 * binding and user/register.
 */
public class BindingMobileActivity extends MobileCodeActivity {
    @Override
    protected String title() {
        return "绑定手机号";
    }

    @Override
    protected String type() {
        return "3";
    }
}
