/*
 * Serializable carrier with one public String status and no behaviour.
 */
package com.GarsaFen.vc.base;

import java.io.Serializable;

/**
 * 领取老用户优惠券
 */
public class HCouponOldUserCouponsReceiveEntity implements Serializable {
    public String status;
}
