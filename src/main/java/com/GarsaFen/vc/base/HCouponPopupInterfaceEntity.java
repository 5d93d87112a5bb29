/*
 * Serializable carrier with one public String status; no methods or validation.
 */
package com.GarsaFen.vc.base;

import java.io.Serializable;

/**
 * 弹窗接口
 */
public class HCouponPopupInterfaceEntity implements Serializable {
    public String status;
}
