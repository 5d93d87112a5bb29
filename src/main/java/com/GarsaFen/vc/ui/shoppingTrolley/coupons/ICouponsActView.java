/*
 * Callbacks the coupon presenter uses to deliver the coupon list and to report a successful claim.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.coupons;

import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface ICouponsActView extends IView2 {

    void couponsListView(List<CouponsEntity> couponsEntities);

    void getCouponsView();
}
