/*
 * Holds two lists of AdCommonEntity.InnerList entries, banners and classification, through plain
 * getters and setters. Neither list has a default, so each getter returns null until its setter is
 * called.
 */
package com.GarsaFen.vc.ui.mainfragment.expressMall;

import com.GarsaFen.vc.ui.mainfragment.home.entity.AdCommonEntity;

import java.util.List;

public class ExpressMallBannerBean {

    private List<AdCommonEntity.InnerList> banners;
    private List<AdCommonEntity.InnerList> classification;

    public List<AdCommonEntity.InnerList> getBanners() {
        return banners;
    }

    public List<AdCommonEntity.InnerList> getClassification() {
        return classification;
    }

    public void setBanners(List<AdCommonEntity.InnerList> banners) {
        this.banners = banners;
    }

    public void setClassification(List<AdCommonEntity.InnerList> classification) {
        this.classification = classification;
    }
}
