/*
 * Holds the three counts returned by the cancellation check; the first cancellation screen adds
 * the O2O and B2C counts into an order count and checks the AA count on its own.
 */
package com.GarsaFen.vc.ui.mine.setting.zx;

public class CancelAccountValidateBean {

    private int O2OCount;
    private int B2CCount;
    private int AACount;

    public int getO2OCount() {
        return O2OCount;
    }

    public void setO2OCount(int O2OCount) {
        this.O2OCount = O2OCount;
    }

    public int getB2CCount() {
        return B2CCount;
    }

    public void setB2CCount(int B2CCount) {
        this.B2CCount = B2CCount;
    }

    public int getAACount() {
        return AACount;
    }

    public void setAACount(int AACount) {
        this.AACount = AACount;
    }
}
