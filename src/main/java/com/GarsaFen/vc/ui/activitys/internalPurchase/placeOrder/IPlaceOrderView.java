/*
 * Callbacks a place-order screen implements to receive the pickup pre-order info, the result of
 * submitting an order, and the invoice list.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.placeOrder;

import com.GarsaFen.vc.ui.shoppingTrolley.invoice.InvoiceListEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.OrderResult;
import com.lorriria.lib.mvp.IView;

import java.util.ArrayList;

public interface IPlaceOrderView extends IView {
    void preOrderInfoPickup(OrderInfoPickup orderInfoPickup);

    void submitOrder(OrderResult result);

    void getInvoiceList(ArrayList<InvoiceListEntity> list);
}
