/*
 * Holds the items for one spec list view, empty by default.
 */
package com.GarsaFen.vc.ui.mainfragment.home.entity;

import java.util.ArrayList;
import java.util.List;

public class SpecListViewEntity {
    public List<AdCommonEntity.InnerList> specItemEntity = new ArrayList<>();
}
