/*
 * Presenter callbacks: cart-add success, loaded product details, and a load-failure message that
 * is never null.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.detail;

import com.GarsaFen.vc.ui.activitys.detail.ProductDetailBean;
import com.lorriria.lib.mvp.IView2;

public interface PurchaseDetailView extends IView2 {

    void AddtoShoppingCart();

    void sendGoodsBean(ProductDetailBean entity);

    void sendGoodsError(String message);
}
