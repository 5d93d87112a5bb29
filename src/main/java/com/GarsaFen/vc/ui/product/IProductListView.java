/*
 * View contract for a product list and search screen, with one callback for each kind of result a
 * presenter can deliver: product search results, home search results, the reply to deleting search
 * keywords, small search type filters, recommendations, search keyword content and product type
 * data.
 */
package com.GarsaFen.vc.ui.product;

import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.RecommendDIY;
import com.GarsaFen.vc.ui.product.entitiy.ProductListBean;
import com.GarsaFen.vc.ui.product.entitiy.ResProductSreachEntity;
import com.GarsaFen.vc.ui.product.entitiy.SelectListEntity;
import com.GarsaFen.vc.ui.search.entity.SearchContentNotifyEntity;
import com.GarsaFen.vc.ui.search.entity.SearchRecommondContentEntity;
import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface IProductListView extends IView2 {
    void showProductBySearchView(List<ResProductSreachEntity> resProductSreachEntities);
    void getHomeSearchResult(List<SearchContentNotifyEntity> al);
    /**
     * Takes an untyped Object, so implementers get no typed payload for this reply.
     */
    void respDelSearchKeyWords(Object o);
    void getSmallSearchTypeView(List<SelectListEntity> data);
    void getResRecommndView(List<RecommendDIY.Recommend> recommends);
    void getSearchKeyWords(SearchRecommondContentEntity searchRecommondContentEntity);
    void showProductType(ProductListBean productListBean);
}
