/*
 * Result of a code check; it holds only the isSetPWD flag that the input screen forwards.
 */
package com.GarsaFen.vc.ui.mine.login.verificationcode;

public class VerificationCode {
    private int isSetPWD;

    public int getIsSetPWD() {
        return isSetPWD;
    }

    public void setIsSetPWD(int isSetPWD) {
        this.isSetPWD = isSetPWD;
    }
}
