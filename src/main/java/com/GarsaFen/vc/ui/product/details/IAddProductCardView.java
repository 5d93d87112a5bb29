/*
 * Callbacks from AddProductCardPresenter: one after a successful cart add, and one with a loaded
 * cart list.
 */
package com.GarsaFen.vc.ui.product.details;

import android.view.View;

import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyEntity;
import com.lorriria.lib.mvp.IView2;

public interface IAddProductCardView extends IView2 {
    void respAddProductCard(View v, String productImg);

    void cartListView(ShoppingTrolleyEntity listCarts);
}
