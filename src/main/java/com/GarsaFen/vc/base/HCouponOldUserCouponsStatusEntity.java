/*
 * Serializable carrier with one public String userStatus and no behaviour.
 */
package com.GarsaFen.vc.base;

import java.io.Serializable;

/**
 * 查询老用户优惠券领取状态
 */
public class HCouponOldUserCouponsStatusEntity implements Serializable {
    public String userStatus;
}
