/*
 * Holds one recommended product's image, prices, stock, rating and purchase-limit data; every
 * field except the isTop boolean is a string.
 */
package com.GarsaFen.vc.ui.mainfragment.home.entity;

public class ResRecommendProductEntity {
    public String image;
    public String id;
    public String title;
    public String originPrice;
    public String sellPrice;
    public String isStock;
    public String isPrescription;
    public String commitNum;
    public String goodsRate;
    public String specification;
    public String isPurchaseLimit;//商品是否限购，1为限购，0不限购
    public boolean isTop;
}
