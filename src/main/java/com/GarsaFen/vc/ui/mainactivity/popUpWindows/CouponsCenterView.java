/*
 * View contract that receives the fetched coupon list along with the pop-up entity it belongs to.
 */
package com.GarsaFen.vc.ui.mainactivity.popUpWindows;

import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface CouponsCenterView extends IView2 {
    void couponsCenter(List<CouponsCenterEntity> entity,PopUpWindowsEntity popUpWindowsEntity);
}
