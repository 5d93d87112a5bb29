/*
 * Holds the isDistributor string returned by both the distributor check and the coupon
 * authorization request.
 */
package com.GarsaFen.vc.ui.mainfragment.mine;

public class isCertificationBean {
    private String isDistributor;

    public String getIsDistributor() {
        return isDistributor;
    }

    public void setIsDistributor(String isDistributor) {
        this.isDistributor = isDistributor;
    }
}
