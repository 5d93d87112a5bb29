/*
 * Callback contract the order-detail presenter uses to hand results back to its screen.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.order.details;

import com.lorriria.lib.mvp.IView2;

public interface ING_OrderDetailsView extends IView2 {
    void detailsView(NG_OrderDetailsEntity entity);

    void AddtoShoppingCart();
}
