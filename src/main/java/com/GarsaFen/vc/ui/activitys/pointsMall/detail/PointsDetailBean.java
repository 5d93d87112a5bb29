/*
 * Holds one points-mall goods detail as the network callback delivers it: PointsDetailMode
 * receives it from PointsService and PointsDetailPresenter hands it to
 * PointsDetailView.sendGoodsBean. Each field has a plain getter and setter with no checks or
 * conversion. Prices, points, stock and sales volume are all kept as strings, so any arithmetic or
 * comparison needs the caller to parse them and to handle a null or non-numeric value. The three
 * lists are stored and returned by reference, so they may be null when never set, and a caller
 * that changes a returned list changes the bean's own list.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.detail;

import java.util.List;

public class PointsDetailBean {

    private String cat;
    private String goodsName;
    private String specification;
    private String shopPrice;
    private String factoryName;
    private String brandName;
    private String img;
    private String usePoint;
    private String goodsDesc;
    /**
     * Kept under this name with its underscore, and its accessors follow the same spelling.
     */
    private String goods_sn;
    private String point;
    private String goodsId;
    /**
     * The only primitive field, so when it is never set it reads as 0 rather than null like the
     * string fields.
     */
    private int goodsType;
    private String goodsStock;
    private String salesVolume;
    private String marketPrice;
    /**
     * The four share fields are set independently; nothing here checks that they are filled
     * together.
     */
    private String shareUrl;
    private String shareTitle;
    private String shareImage;
    private String shareContent;
    /**
     * Stored exactly as given, with no copy and no null check.
     */
    private List<String> goodsGallery;
    private List<String> goodsDetail;
    private List<String> goodsTag;

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUsePoint() {
        return usePoint;
    }

    public void setUsePoint(String usePoint) {
        this.usePoint = usePoint;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGoods_sn() {
        return goods_sn;
    }

    public void setGoods_sn(String goods_sn) {
        this.goods_sn = goods_sn;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsStock() {
        return goodsStock;
    }

    public void setGoodsStock(String goodsStock) {
        this.goodsStock = goodsStock;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(String salesVolume) {
        this.salesVolume = salesVolume;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public List<String> getGoodsGallery() {
        return goodsGallery;
    }

    /**
     * Assigns the caller's list directly, so later changes to that list show through
     * getGoodsGallery.
     */
    public void setGoodsGallery(List<String> goodsGallery) {
        this.goodsGallery = goodsGallery;
    }

    public List<String> getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(List<String> goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public List<String> getGoodsTag() {
        return goodsTag;
    }

    public void setGoodsTag(List<String> goodsTag) {
        this.goodsTag = goodsTag;
    }
}
