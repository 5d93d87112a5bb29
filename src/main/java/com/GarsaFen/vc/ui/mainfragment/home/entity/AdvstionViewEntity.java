/*
 * Holds the ad items shown in one advertisement view.
 */
package com.GarsaFen.vc.ui.mainfragment.home.entity;

import java.util.ArrayList;
import java.util.List;

public class AdvstionViewEntity {
    public List<AdCommonEntity.InnerList> arrayList = new ArrayList<>();
}
