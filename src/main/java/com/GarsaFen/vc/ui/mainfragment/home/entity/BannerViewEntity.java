/*
 * Holds the items for one banner view, starting as an empty list.
 */
package com.GarsaFen.vc.ui.mainfragment.home.entity;

import java.util.ArrayList;
import java.util.List;

public class BannerViewEntity {
    public List<AdCommonEntity.InnerList> specItemEntity = new ArrayList<>();
}
