/*
 * Callback through which the presenter delivers one page of coupons.
 */
package com.GarsaFen.vc.ui.activitys.promote.coupon;

import com.GarsaFen.vc.ui.activitys.promote.mine.PromoteMineBean;
import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface PromoteCouponView extends IView2 {

    void getCoupons(List<PromoteMineBean.CouponBean> beans);

}
