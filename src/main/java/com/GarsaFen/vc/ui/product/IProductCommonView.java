/*
 * View callback that receives the product search result list from ProductCommonPresenter.
 */
package com.GarsaFen.vc.ui.product;

import com.GarsaFen.vc.ui.product.entitiy.ResProductSreachEntity;
import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface IProductCommonView extends IView2 {
    void showProductBySearchView(List<ResProductSreachEntity> resProductSreachEntities);
}
