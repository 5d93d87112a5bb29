/*
 * Holds one goods entry for an after-sale request as an ID and a quantity, both kept as strings.
 * The apply screen builds a list of these and sends it to the refund screen as JSON.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.apply;

/**
 * 说明：商品信息
 */
public class CommodityInfo {
    /**商品ID*/
    private String commodityID;
    /**商品数量*/
    private String commodityQuantity;

    public CommodityInfo() {
    }

    public String getCommodityID() {
        return commodityID;
    }

    public String getCommodityQuantity() {
        return commodityQuantity;
    }

    public void setCommodityID(String commodityID) {
        this.commodityID = commodityID;
    }

    public void setCommodityQuantity(String commodityQuantity) {
        this.commodityQuantity = commodityQuantity;
    }

    /**
     * Quantity is stored as given, so callers convert numbers themselves, as in the goods_number +
     * "" call in the apply screen.
     */
    public CommodityInfo(String commodityID, String commodityQuantity) {
        this.commodityID = commodityID;
        this.commodityQuantity = commodityQuantity;
    }

}
