/*
 * Holds the ad items for one service view, empty by default.
 */
package com.GarsaFen.vc.ui.mainfragment.home.entity;

import java.util.ArrayList;
import java.util.List;

public class ServiceViewEntity {
    public List<AdCommonEntity.InnerList> arrayList = new ArrayList<>();
}
