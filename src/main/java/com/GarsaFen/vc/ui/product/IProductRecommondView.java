/*
 * View callback that receives recommended product search results as a list of
 * ResRecommondProductSreachEntity.
 */
package com.GarsaFen.vc.ui.product;

import com.GarsaFen.vc.ui.product.entitiy.ResRecommondProductSreachEntity;
import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface IProductRecommondView extends IView2 {
    void showProductBySearchView(List<ResRecommondProductSreachEntity> resProductSreachEntities);
}
