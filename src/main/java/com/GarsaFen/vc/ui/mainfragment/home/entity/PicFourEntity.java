/*
 * Describes one picture block with type, titles and image, plus its item list, which starts empty.
 */
package com.GarsaFen.vc.ui.mainfragment.home.entity;

import java.util.ArrayList;
import java.util.List;

public class PicFourEntity {
    public String id;
    public String type;
    public String title;
    public String subtitle;
    public String image;
    public List<AdCommonEntity.InnerList> inner_list = new ArrayList<>();
}
