/*
 * The single callback through which the presenter hands over the coupon list, which is empty after
 * a failed request.
 */
package com.GarsaFen.vc.ui.mine.myCoupon;

import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface ICounponView extends IView2 {
    void getCounponListView(List<CounponEntity> list);
}
