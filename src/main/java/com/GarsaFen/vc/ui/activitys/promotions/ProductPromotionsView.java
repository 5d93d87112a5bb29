/*
 * Callbacks the presenter calls on success, one per request type. showProductCheck receives the
 * caller's isDelete flag rather than response data.
 */
package com.GarsaFen.vc.ui.activitys.promotions;

import com.GarsaFen.vc.ui.product.entitiy.ProductListBean;
import com.lorriria.lib.mvp.IView2;

public interface ProductPromotionsView extends IView2 {
    void showProductType(ProductListBean s);

    void showProductDialog(ProductPromotionsBean usersBean);

    void showProductSum(ProductPromotionsSumBean usersBean);

    void showProductCheck(boolean isAll);
}
