/*
 * Holds an Alipay user's id and nickname from the reply; both fields have getters only.
 */
package com.GarsaFen.vc.ui.mine.login.login;

/**
 * Alipay user info returned by pay/getAlipayUserinfo.
 */
public class AliPayUserinfoEntity {
    private String user_id;
    private String nick_name;

    public String getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }
}
