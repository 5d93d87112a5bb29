/*
 * Callbacks the presenter uses to deliver results: two lists for the address and hot-city
 * requests, and bare signals after an edit or a delete succeeds.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.address;

import com.GarsaFen.vc.ui.activitys.pointsMall.address.add.PointsAddressHotBean;
import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface PointsAddressView extends IView2{
    void sendAddressList(List<PointsAddressBean> pointsAddressBeans);
    void sendAddressHot(List<PointsAddressHotBean> pointsAddressBeans);
    void sendAddressEdit();
    void sendAddressDelete();
}
