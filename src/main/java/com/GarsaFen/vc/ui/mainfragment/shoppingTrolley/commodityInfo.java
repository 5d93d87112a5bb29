/*
 * Carries one commodity's ID, quantity, activity and event-type IDs, name and a no-goods flag, all
 * as strings except the flag. Fields are public and also have accessors, so direct field writes
 * and setters change the same values.
 */
package com.GarsaFen.vc.ui.mainfragment.shoppingTrolley;

public class commodityInfo {
    public String commodityID;//商品
    public String commodityQuantity;//数量
    public String activeId;
    public String eventTypeId;
    public String goddsName;

    public String getActiveId() {
        return activeId;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public String getCommodityID() {
        return commodityID;
    }

    public void setCommodityID(String commodityID) {
        this.commodityID = commodityID;
    }

    public String getCommodityQuantity() {
        return commodityQuantity;
    }

    public void setCommodityQuantity(String commodityQuantity) {
        this.commodityQuantity = commodityQuantity;
    }

    public String getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeId(String eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public String getGoddsName() {
        return goddsName;
    }

    public void setGoddsName(String goddsName) {
        this.goddsName = goddsName;
    }
    public  commodityInfo(){}
    /**
     * Sets only ID and quantity; activeId, eventTypeId and goddsName stay null and NoGoods stays
     * false.
     */
    public commodityInfo(String commodityID,String commodityQuantity){
        this.commodityID=commodityID;
        this.commodityQuantity=commodityQuantity;
    }
    /**
     * NoGoods defaults to false; its accessors follow the boolean is/set pattern, so a
     * property-based reader sees it as noGoods.
     */
    private boolean NoGoods;
    public boolean isNoGoods() {
        return NoGoods;
    }

    public void setNoGoods(boolean noGoods) {
        NoGoods = noGoods;
    }
}
