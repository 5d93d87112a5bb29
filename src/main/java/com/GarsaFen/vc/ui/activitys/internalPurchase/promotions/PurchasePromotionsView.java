/*
 * Callbacks through which the presenter delivers the product list, the promotion count for the top
 * cart, and confirmation that a product was added.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.promotions;

import com.GarsaFen.vc.ui.activitys.promotions.ProductPromotionsSumBean;
import com.GarsaFen.vc.ui.product.entitiy.ProductListBean;
import com.lorriria.lib.mvp.IView2;

public interface PurchasePromotionsView extends IView2 {
    /**商品列表*/
    void showProductType(ProductListBean body);

    /**上方购物车*/
    void showProductSum(ProductPromotionsSumBean body);

    /**商品添加到购物车*/
    void AddtoShoppingCart();
}
