/*
 * Callbacks the presenter runs on the cart screen after each request succeeds. Only the cart list
 * and the recommendations carry data; the rest are bare signals.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.shoppingCart;

import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.RecommendDIY;
import com.lorriria.lib.mvp.IView;

import java.util.List;

public interface IShoppingTrolleyActView extends IView {
    void AddtoShoppingCart();

    void cartListView(ShoppingTrolleyEntity shoppingTrolleyEntity);

    void compileCommodityQuantityView();

    void deleteCommodity();

    void selectCartState();

    void getResRecommndView(List<RecommendDIY.Recommend> res);
}
