package com.GarsaFen.vc.ui.mainfragment.video.detail;

/**
 * One product shown under a video (goods/videoGoodsList); type "0" is a product, else a gift package.
 */
public class MainVideoDetailGoodsBean {
    private String goods_id;
    private String goods_name;
    private String goods_title;
    private String goods_img;
    private String type;
    private String shop_price;
    private String market_price;

    public String getGoods_id() { return goods_id; }
    public String getGoods_name() { return goods_name; }
    public String getGoods_title() { return goods_title; }
    public String getGoods_img() { return goods_img; }
    public String getType() { return type; }
    public String getShop_price() { return shop_price; }
    public String getMarket_price() { return market_price; }
}
