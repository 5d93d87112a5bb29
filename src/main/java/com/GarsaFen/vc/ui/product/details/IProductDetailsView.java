/*
 * Callbacks that ProductDetailsPresenter invokes for loaded details, a load failure, a cart add
 * and a product action result.
 */
package com.GarsaFen.vc.ui.product.details;

import com.lorriria.lib.mvp.IView2;

public interface IProductDetailsView extends IView2 {
    void getProductDetails(ProductDetailsEntity productDetails);

    void respAddProductCard();

    void respCollectProduct(String type);

    void getProductDetailsError();
}
