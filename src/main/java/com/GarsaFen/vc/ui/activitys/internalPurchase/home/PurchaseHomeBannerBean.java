/*
 * Carries the banner entry list that the home banner request returns, passed from the model
 * through the presenter to the view.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.home;

import com.GarsaFen.vc.ui.mainfragment.home.entity.AdCommonEntity;

import java.util.List;

public class PurchaseHomeBannerBean {
    private List<AdCommonEntity.InnerList> banners;

    public List<AdCommonEntity.InnerList> getBanners() {
        return banners;
    }

    public void setBanners(List<AdCommonEntity.InnerList> banners) {
        this.banners = banners;
    }
}
