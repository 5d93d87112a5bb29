/*
 * Defines the callbacks that the presenter uses to hand each home section's data to the screen and
 * to report which request failed.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.home;

import com.GarsaFen.vc.ui.mainfragment.home.entity.AdCommonEntity;
import com.GarsaFen.vc.ui.search.entity.SearchRecommondContentEntity;
import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface PurchaseHomeView extends IView2 {

    void ngHomeRecommend(List<PurchaseHomeRecommendBean> purchaseHomeBannerBean);

    void ngHomeDiscount(List<PurchaseHomeDiscountBean> purchaseHomeBannerBean);

    void sendHomeBanner(PurchaseHomeBannerBean purchaseHomeBannerBean);

    /**
     * flag tells which request failed: 1 banner, 2 ads, 3 discount, 4 recommend.
     */
    void sendError(int flag);

    void getSearchKeyWords(SearchRecommondContentEntity searchRecommondContentEntity);

    /**
     * Called with no arguments after a successful add to cart. It has no failure counterpart.
     */
    void AddtoShoppingCart();

    void ngHomeAds(List<AdCommonEntity> purchaseHomeBannerBean);
}
