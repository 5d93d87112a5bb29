/*
 * Carries the authentication flag as a String, so callers compare text rather than a boolean.
 */
package com.GarsaFen.vc.ui.mainfragment.mine;

public class IsAuthenticationEntity {
    private String isAuthentication;

    public String getIsAuthentication() {
        return isAuthentication;
    }

    public void setIsAuthentication(String isAuthentication) {
        this.isAuthentication = isAuthentication;
    }
}
