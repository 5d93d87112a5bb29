/*
 * Callbacks through which the order presenter gives the screen the order details, the result of
 * submitting the order, the coupons usable for it and the invoice list.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order;

import com.GarsaFen.vc.ui.shoppingTrolley.coupons.CouponsEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.invoice.InvoiceListEntity;
import com.lorriria.lib.mvp.a;

import java.util.ArrayList;
import java.util.List;

public interface ISubmitOrderActView extends a {

    void orderInformation(OrderInformationEntity entity);

    void submitOrder(OrderResult orderResult);

    void getOrderCoupons(List<CouponsEntity> entities);

    void getInvoiceList(ArrayList<InvoiceListEntity> entities);
}
