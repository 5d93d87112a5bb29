/*
 * Holds one goods entry of the points list, as delivered to PointsListModel by
 * PointsService.getPointGoodsList and passed on to the view by PointsListPresenter.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.List;

/**
 * A plain mutable holder with no validation; every field starts null and stays so until its setter
 * runs.
 */
public class PointsListBean {

    /**
     * Every field is a String, including prices, stock, points and sales volume. Any arithmetic or
     * comparison needs the caller to parse the text first and to handle null or non-numeric
     * values.
     */
    private String img;
    private String goodsName;
    private String shopPrice;
    private String goodsStock;
    private String specification;
    /**
     * Kept as text like the rest; nothing here turns it into a boolean, so callers compare the
     * string themselves.
     */
    private String isStock;
    private String goodsId;
    /**
     * usePoint and point are separate fields with separate accessors; nothing here links them or
     * derives one from the other.
     */
    private String usePoint;
    private String point;
    private String cat;
    private String goodsType;
    private String factoryName;
    private String goodsDesc;
    private String salesVolume;
    private String marketPrice;
    private String brandName;

    /**
     * Getters and setters pass values straight through with no copying, trimming or null checks.
     */
    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public String getGoodsStock() {
        return goodsStock;
    }

    public void setGoodsStock(String goodsStock) {
        this.goodsStock = goodsStock;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getIsStock() {
        return isStock;
    }

    public void setIsStock(String isStock) {
        this.isStock = isStock;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getUsePoint() {
        return usePoint;
    }

    public void setUsePoint(String usePoint) {
        this.usePoint = usePoint;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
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

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
