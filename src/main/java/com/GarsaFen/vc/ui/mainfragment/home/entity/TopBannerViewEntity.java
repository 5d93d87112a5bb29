/*
 * Holds the items for the top banner view, empty by default.
 */
package com.GarsaFen.vc.ui.mainfragment.home.entity;

import java.util.ArrayList;
import java.util.List;

public class TopBannerViewEntity {
    public List<AdCommonEntity.InnerList> specItemEntity = new ArrayList<>();
}
