/*
 * Declares the view callback through which a product's score result is delivered.
 */
package com.GarsaFen.vc.ui.product.details.score;

import com.lorriria.lib.mvp.IView2;

public interface IProductDetailsScoreView extends IView2 {
    void getProductDetails(ProductDetailsScoreEntity prResult);
}
