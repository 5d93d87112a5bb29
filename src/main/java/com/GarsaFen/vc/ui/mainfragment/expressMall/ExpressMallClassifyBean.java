/*
 * Holds a single classification list of AdCommonEntity.InnerList entries through a plain getter
 * and setter; the list is null until set.
 */
package com.GarsaFen.vc.ui.mainfragment.expressMall;

import com.GarsaFen.vc.ui.mainfragment.home.entity.AdCommonEntity;

import java.util.List;

public class ExpressMallClassifyBean {
    private List<AdCommonEntity.InnerList> classification;

    public List<AdCommonEntity.InnerList> getClassification() {
        return classification;
    }

    public void setClassification(List<AdCommonEntity.InnerList> classification) {
        this.classification = classification;
    }

}
