package com.GarsaFen.vc.ui.mine.login.changePsw;

/**
 * Reply of mine/modifyPsw: the new session token.
 */
public class TokenEntity {
    private String token;

    public String getToken() {
        return token;
    }
}
