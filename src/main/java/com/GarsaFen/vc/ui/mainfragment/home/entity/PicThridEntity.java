/*
 * Describes one picture block with type, image and titles, plus its item list, which starts empty.
 */
package com.GarsaFen.vc.ui.mainfragment.home.entity;

import java.util.ArrayList;
import java.util.List;

public class PicThridEntity {
    public String id;
    public String type;
    public String image;
    public String title;
    public String subtitle;
    public List<AdCommonEntity.InnerList> inner_list = new ArrayList<>();
}
