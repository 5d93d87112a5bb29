/*
 * Callbacks through which the presenter pushes results into the purchase list screen;
 * PurchaseListPresenter calls AddtoShoppingCart, showProductType and getResRecommndView.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.list;

import com.GarsaFen.vc.ui.activitys.internalPurchase.home.PurchaseHomeRecommendBean;
import com.GarsaFen.vc.ui.product.entitiy.ProductListBean;
import com.GarsaFen.vc.ui.product.entitiy.ResProductSreachEntity;
import com.GarsaFen.vc.ui.search.entity.SearchRecommondContentEntity;
import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface PurchaseListView extends IView2 {
    void getSearchKeyWords(SearchRecommondContentEntity bean);

    void AddtoShoppingCart();

    /**
     * Receives results from both the search query and the type-filter query.
     */
    void showProductType(ProductListBean bean);

    /**
     * 大家都在搜
     */
    void showProductBySearchView(List<ResProductSreachEntity> bean);

    //推荐商品
    void getResRecommndView(List<PurchaseHomeRecommendBean> data);
}
