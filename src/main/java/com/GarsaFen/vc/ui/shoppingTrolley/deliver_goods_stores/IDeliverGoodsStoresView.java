/*
 * View callback that receives the store lists from both presenter requests, and an empty list
 * after a failure.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.deliver_goods_stores;

import com.lorriria.lib.mvp.IView;

import java.util.List;

public interface IDeliverGoodsStoresView extends IView {

    void getInvoiceList(List<DeliverGoodsStoresEntity> arrayList);
}
