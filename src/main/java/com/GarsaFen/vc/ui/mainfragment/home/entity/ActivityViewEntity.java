/*
 * Pairs one ad block with a list of its items for a home view.
 */
package com.GarsaFen.vc.ui.mainfragment.home.entity;

import java.util.ArrayList;
import java.util.List;

public class ActivityViewEntity {
    public AdCommonEntity adCommonEntity;
    public List<AdCommonEntity.InnerList> arrayList = new ArrayList<>();
}
