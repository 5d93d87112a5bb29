/*
 * Describes a single-picture block with its category id and the items listed beneath it, empty by
 * default.
 */
package com.GarsaFen.vc.ui.mainfragment.home.entity;

import java.util.ArrayList;
import java.util.List;

public class PicSingleEntity {
    public String id;
    public String title;
    public String subtitle;
    public String image;
    public String cateId;
    public List<AdCommonEntity.InnerList> inner_list = new ArrayList<>();//楼层下面banner对象

}
