/*
 * Callbacks the check-in presenter uses to deliver results to the screen: status with an
 * accompanying check-in result, recommended goods, and a completed check-in with its type.
 */
package com.GarsaFen.vc.ui.activitys.checkIn.home;

import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.RecommendDIY;
import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface CheckInView extends IView2 {

    void sendCheckInInfo(CheckInBean in,CheckInSuccessBean inBean);

    void sendGoodsList(List<RecommendDIY.Recommend> list);

    void sendCheckSuccess(String type,CheckInSuccessBean out);
}
