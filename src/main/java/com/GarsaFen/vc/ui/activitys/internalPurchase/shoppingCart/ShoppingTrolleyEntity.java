/*
 * Holds one store's shopping cart: the store's id and name, cart totals, a promotional message and
 * a list of ShoppingTrolley line items, each of which may carry one AlreadyReplaceGoods record.
 * All three types are plain holders with getters and setters and no checks, so whatever is set is
 * returned unchanged. Prices and totals are kept as Strings, so any arithmetic on them has to
 * parse the text first and cope with null or non-numeric values. Until set, int fields read 0,
 * boolean fields read false and object fields read null.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.shoppingCart;

import java.util.List;

public class ShoppingTrolleyEntity {
    /**
     * Money and count totals for the whole cart are Strings, not numbers, and come back exactly as
     * stored, including null when never set.
     */
    private String originalPrice;
    private String totalmoney;
    private String totalnum;
    private String newPeopleActivityMsg;
    /**
     * The line items live in the field goodsInfo but are exposed as getShoppingTrolleys and
     * setShoppingTrolleys. Code that maps by field name therefore sees goodsInfo, while code that
     * maps by bean property sees shoppingTrolleys, for the same list.
     */
    private List<ShoppingTrolley> goodsInfo;
    private String storeName;
    private String storeID;

    public String getNewPeopleActivityMsg() {
        return newPeopleActivityMsg;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this
     * entity's items. The result is null until a list is set.
     */
    public List<ShoppingTrolley> getShoppingTrolleys() {
        return goodsInfo;
    }

    public String getStoreID() {
        return storeID;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTotalmoney() {
        return totalmoney;
    }

    public String getTotalnum() {
        return totalnum;
    }

    public void setNewPeopleActivityMsg(String newPeopleActivityMsg) {
        this.newPeopleActivityMsg = newPeopleActivityMsg;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Keeps a reference to the caller's list rather than copying it, so later changes to that list
     * show up here.
     */
    public void setShoppingTrolleys(List<ShoppingTrolley> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setStoreID(String storeID) {
        this.storeID = storeID;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTotalmoney(String totalmoney) {
        this.totalmoney = totalmoney;
    }

    public void setTotalnum(String totalnum) {
        this.totalnum = totalnum;
    }

    /**
     * A single cart line item. Because it is a static nested class, it can be created without an
     * enclosing ShoppingTrolleyEntity, unlike AlreadyReplaceGoods.
     */
    public static class ShoppingTrolley {
        private String activeId;
        private String btnDsc;
        private String commodityPicture;
        /**
         * The item price is a String like the cart totals, while quantity and stock below are
         * ints.
         */
        private String commodityMoney;
        private String commodityTitle;
        /**
         * Nothing here keeps the quantity above zero or within commodityInventoryQuantity; any
         * such limit has to be enforced by the code that calls setCommodityQuantity.
         */
        private int commodityQuantity;
        private String commoditySpecification;
        private String commoditySpecificationID;
        private String commodityID;
        private String shopName;
        private int position;
        private String eventType;
        private int eventTypeId;
        private int type;
        private int commodityInventoryQuantity;
        /**
         * These is-prefixed fields are ints, not booleans, so a caller reading them as flags must
         * compare numbers. Each reads 0 until set.
         */
        private int isCoupons;
        private int isPrescription;
        private int isSelectGoods;
        private String dsc;
        /**
         * Unlike the int flags above, these two are real booleans. Their accessors drop the is
         * prefix on the setter side: setSelectCompile and setShowLine.
         */
        private boolean isSelectCompile;
        private boolean isShowLine;
        /**
         * Stays null unless a replacement record is set for this item, so readers must check for
         * null before using it.
         */
        private AlreadyReplaceGoods alreadyReplaceGoods;
        private int isPurchaseLimit;

        public String getActiveId() {
            return activeId;
        }

        public AlreadyReplaceGoods getAlreadyReplaceGoods() {
            return alreadyReplaceGoods;
        }

        public String getBtnDsc() {
            return btnDsc;
        }

        public String getCommodityID() {
            return commodityID;
        }

        public int getCommodityInventoryQuantity() {
            return commodityInventoryQuantity;
        }

        public String getCommodityMoney() {
            return commodityMoney;
        }

        public String getCommodityPicture() {
            return commodityPicture;
        }

        public int getCommodityQuantity() {
            return commodityQuantity;
        }

        public String getCommoditySpecification() {
            return commoditySpecification;
        }

        public String getCommoditySpecificationID() {
            return commoditySpecificationID;
        }

        public String getCommodityTitle() {
            return commodityTitle;
        }

        public String getDsc() {
            return dsc;
        }

        public String getEventType() {
            return eventType;
        }

        public int getEventTypeId() {
            return eventTypeId;
        }

        public int getIsCoupons() {
            return isCoupons;
        }

        public int getIsPrescription() {
            return isPrescription;
        }

        public int getIsPurchaseLimit() {
            return isPurchaseLimit;
        }

        public int getIsSelectGoods() {
            return isSelectGoods;
        }

        public int getPosition() {
            return position;
        }

        public String getShopName() {
            return shopName;
        }

        public int getType() {
            return type;
        }

        public boolean isSelectCompile() {
            return isSelectCompile;
        }

        public boolean isShowLine() {
            return isShowLine;
        }

        public void setActiveId(String activeId) {
            this.activeId = activeId;
        }

        public void setAlreadyReplaceGoods(AlreadyReplaceGoods alreadyReplaceGoods) {
            this.alreadyReplaceGoods = alreadyReplaceGoods;
        }

        public void setBtnDsc(String btnDsc) {
            this.btnDsc = btnDsc;
        }

        public void setCommodityID(String commodityID) {
            this.commodityID = commodityID;
        }

        public void setCommodityInventoryQuantity(int commodityInventoryQuantity) {
            this.commodityInventoryQuantity = commodityInventoryQuantity;
        }

        public void setCommodityMoney(String commodityMoney) {
            this.commodityMoney = commodityMoney;
        }

        public void setCommodityPicture(String commodityPicture) {
            this.commodityPicture = commodityPicture;
        }

        public void setCommodityQuantity(int commodityQuantity) {
            this.commodityQuantity = commodityQuantity;
        }

        public void setCommoditySpecification(String commoditySpecification) {
            this.commoditySpecification = commoditySpecification;
        }

        public void setCommoditySpecificationID(String commoditySpecificationID) {
            this.commoditySpecificationID = commoditySpecificationID;
        }

        public void setCommodityTitle(String commodityTitle) {
            this.commodityTitle = commodityTitle;
        }

        public void setDsc(String dsc) {
            this.dsc = dsc;
        }

        public void setEventType(String eventType) {
            this.eventType = eventType;
        }

        public void setEventTypeId(int eventTypeId) {
            this.eventTypeId = eventTypeId;
        }

        public void setIsCoupons(int isCoupons) {
            this.isCoupons = isCoupons;
        }

        public void setIsPrescription(int isPrescription) {
            this.isPrescription = isPrescription;
        }

        public void setIsPurchaseLimit(int isPurchaseLimit) {
            this.isPurchaseLimit = isPurchaseLimit;
        }

        public void setIsSelectGoods(int isSelectGoods) {
            this.isSelectGoods = isSelectGoods;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setSelectCompile(boolean selectCompile) {
            isSelectCompile = selectCompile;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setShowLine(boolean showLine) {
            isShowLine = showLine;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Declared as an inner, non-static class, so every instance is tied to an enclosing
     * ShoppingTrolleyEntity. It cannot be created with plain new AlreadyReplaceGoods() from
     * outside such an instance.
     */
    public class AlreadyReplaceGoods {
        private String giftType;
        private String prouductName;
        private String exchange_id;
        private String productImage;
        private String productid;
        /**
         * The count and stock value are ints, while price is a String like the other money fields.
         */
        private int prouductNum;
        private int isStock;
        private String price;
        private String crg_id;

        public String getCrg_id() {
            return crg_id;
        }

        public String getExchange_id() {
            return exchange_id;
        }

        public String getGiftType() {
            return giftType;
        }

        public int getIsStock() {
            return isStock;
        }

        public String getPrice() {
            return price;
        }

        public String getProductImage() {
            return productImage;
        }

        public String getProductid() {
            return productid;
        }

        public String getProuductName() {
            return prouductName;
        }

        public int getProuductNum() {
            return prouductNum;
        }

        public void setCrg_id(String crg_id) {
            this.crg_id = crg_id;
        }

        public void setExchange_id(String exchange_id) {
            this.exchange_id = exchange_id;
        }

        public void setGiftType(String giftType) {
            this.giftType = giftType;
        }

        public void setIsStock(int isStock) {
            this.isStock = isStock;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public void setProuductName(String prouductName) {
            this.prouductName = prouductName;
        }

        public void setProuductNum(int prouductNum) {
            this.prouductNum = prouductNum;
        }
    }
}
