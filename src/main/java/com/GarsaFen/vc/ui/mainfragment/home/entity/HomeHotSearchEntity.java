/*
 * A titled group of hot-search items, with the item list starting empty.
 */
package com.GarsaFen.vc.ui.mainfragment.home.entity;

import java.util.ArrayList;
import java.util.List;

public class HomeHotSearchEntity {
    public String id;
    public String title;
    public List<AdCommonEntity.InnerList> lists = new ArrayList<>();
}
