/*
 * Describes one picture block with type, image, titles and list type, plus its item list, empty by
 * default.
 */
package com.GarsaFen.vc.ui.mainfragment.home.entity;

import java.util.ArrayList;
import java.util.List;

public class PicTwoEntity {
    public String id;
    public String type;
    public String image;
    public String title;
    public String listType;
    public String subtitle;
    public List<AdCommonEntity.InnerList> inner_list = new ArrayList<>();
}
