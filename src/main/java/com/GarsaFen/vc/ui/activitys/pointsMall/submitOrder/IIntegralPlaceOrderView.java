/*
 * Callbacks the presenter uses to hand pre-order data, submit results and per-store shipping
 * options to the screen.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.submitOrder;

import com.lorriria.lib.mvp.IView;

import java.util.List;

public interface IIntegralPlaceOrderView extends IView {

    void preOrder(IntegralPlaceOrderEntity data);
    void submitOrder(SubmitOrderEntity data);
    void getShipList(List<ShipEntity> shipLists);
}
