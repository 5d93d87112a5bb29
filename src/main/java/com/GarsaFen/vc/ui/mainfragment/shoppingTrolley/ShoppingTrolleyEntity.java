/*
 * Holds one store's group of cart items: store-level text such as name, totals and notices, plus a
 * list of ShoppingTrolley items, each carrying commodity data, quantities and selection flags.
 * Money and total values are stored as strings, so any arithmetic must parse them first. Each item
 * can point to an AlreadyReplaceGoods record; that class is an inner, non-static class of the
 * store entity, while ShoppingTrolley is static. No accessor validates or copies anything, so
 * values come out exactly as set, and unset fields are null, 0 or false.
 */
package com.GarsaFen.vc.ui.mainfragment.shoppingTrolley;

import java.util.List;

public class ShoppingTrolleyEntity {

    /**
     * Totals are strings; a caller that sums or compares them must parse them, and a never-set
     * value is null rather than a zero string.
     */
    private String totalnum;
    private String storeTitle;
    private String totalmoney;
    private String storeName;

    private String storeID;

    private String originalPrice;
    private String newPeopleActivityMsg;
    private String storeTimeMsg;
    private String inTime;

    public String getInTime() {
        return inTime;
    }

    /**
     * Backing list for getShoppingTrolleys/setShoppingTrolleys; the accessor names differ from the
     * field, so a mapper that binds by field sees the key goodsInfo while one that binds by
     * property name sees shoppingTrolleys.
     */
    private List<ShoppingTrolley> goodsInfo;

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getStoreTimeMsg() {
        return storeTimeMsg;
    }

    public void setStoreTimeMsg(String storeTimeMsg) {
        this.storeTimeMsg = storeTimeMsg;
    }

    public String getNewPeopleActivityMsg() {
        return newPeopleActivityMsg;
    }

    public void setNewPeopleActivityMsg(String newPeopleActivityMsg) {
        this.newPeopleActivityMsg = newPeopleActivityMsg;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Returns the stored list itself, not a copy, so adding, removing or reordering items through
     * it changes this entity; null until set.
     */
    public List<ShoppingTrolley> getShoppingTrolleys() {
        return goodsInfo;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show up here.
     */
    public void setShoppingTrolleys(List<ShoppingTrolley> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getStoreID() {
        return storeID;
    }

    public void setStoreID(String storeID) {
        this.storeID = storeID;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(String totalnum) {
        this.totalnum = totalnum;
    }

    public String getStoreTitle() {
        return storeTitle;
    }

    public void setStoreTitle(String storeTitle) {
        this.storeTitle = storeTitle;
    }

    public String getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(String totalmoney) {
        this.totalmoney = totalmoney;
    }

    /**
     * One cart line, static so it can be created without a store entity; besides commodity data it
     * carries plain state fields for edit-mode selection, grouping and groupSize, and nothing here
     * keeps them consistent with each other.
     */
    public static class ShoppingTrolley {
        private int type;
        private String shopName;//店铺名称
        /**
         * Stored as given; this class puts no range on weizhi, position or position2, and all
         * three start at 0.
         */
        private int weizhi;
        private String activeId;//活动id
        private int position;
        private int position2;
        /**
         * Nothing here ties commodityQuantity to commodityInventoryQuantity, so a quantity above
         * stock, or a negative one, is stored as given.
         */
        private int commodityInventoryQuantity;
        private String commodityID;
        private int commodityQuantity;//选择数量
        private int toO2o;//支持o2o的跳转
        private int toB2c;//支持b2c的跳转
        /**
         * Because an unset int is 0, a freshly built item counts as not selected under the 1/0
         * rule on this field.
         */
        private int isSelectGoods;//是否选择1，选择   0未选择
        /**
         * Edit-mode selection, kept apart from isSelectGoods so changing one leaves the other as
         * it was; starts false.
         */
        private boolean isSelectCompile = false;
        /**
         * groupSize starts at 0 and is never derived from the item list; whoever sets it must keep
         * it in step with the group.
         */
        private int groupSize;
        /**
         * Group-level flags for edit mode and normal selection, both false until set; they live on
         * each item, so items of one group can disagree unless the caller sets them together.
         */
        private boolean isSelectCompileGrouping = false;
        private boolean isSelectGrouping = false;
        /**
         * Boolean accessors follow the is/set pattern: the getter keeps the field's name and the
         * setter drops the is prefix.
         */
        public boolean isSelectGrouping() {
            return isSelectGrouping;
        }
        public void setSelectGrouping(boolean selectGrouping) {
            isSelectGrouping = selectGrouping;
        }

        public boolean isSelectCompileGrouping() {
            return isSelectCompileGrouping;
        }

        public void setSelectCompileGrouping(boolean selectCompileGrouping) {
            isSelectCompileGrouping = selectCompileGrouping;
        }

        public int getGroupSize() {
            return groupSize;
        }

        public void setGroupSize(int groupSize) {
            this.groupSize = groupSize;
        }

        public boolean isSelectCompile() {
            return isSelectCompile;
        }

        public void setSelectCompile(boolean selectCompile) {
            isSelectCompile = selectCompile;
        }

        /**
         * goods_type's accessors come before its field declaration further down, which Java
         * allows.
         */
        public String getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        /**
         * eventTypeId is an int here but a String in commodityInfo, so copying between the two
         * needs a conversion.
         */
        private int eventTypeId;
        private String dsc;
        private String commoditySpecificationID;
        private String btnDsc;
        private String goods_type;
        /**
         * Flag-like values such as isPurchaseLimit, isCoupons and isPrescription are ints with no
         * checked range; any int can be stored.
         */
        private int isPurchaseLimit;
        /**
         * Price and picture are kept as strings exactly as received.
         */
        private String commodityMoney;
        private String commodityPicture;
        private String eventType;
        private String commoditySpecification;
        private String commodityTitle;
        private int isCoupons;

        private String exchangeTitle;

        private int isPrescription;
        /**
         * Stays null unless setAlreadyReplaceGoods is called; building one needs an enclosing
         * ShoppingTrolleyEntity because AlreadyReplaceGoods is not static.
         */
        private  AlreadyReplaceGoods alreadyReplaceGoods;

        public String getExchangeTitle() {
            return exchangeTitle;
        }

        public void setExchangeTitle(String exchangeTitle) {
            this.exchangeTitle = exchangeTitle;
        }

        public AlreadyReplaceGoods getAlreadyReplaceGoods() {
            return alreadyReplaceGoods;
        }

        public void setAlreadyReplaceGoods(AlreadyReplaceGoods alreadyReplaceGoods) {
            this.alreadyReplaceGoods = alreadyReplaceGoods;
        }

        public int getIsPrescription() {
            return isPrescription;
        }

        public void setIsPrescription(int isPrescription) {
            this.isPrescription = isPrescription;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getActiveId() {
            return activeId;
        }

        public void setActiveId(String activeId) {
            this.activeId = activeId;
        }

        public int getWeizhi() {
            return weizhi;
        }

        public void setWeizhi(int weizhi) {
            this.weizhi = weizhi;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getPosition2() {
            return position2;
        }

        public void setPosition2(int position2) {
            this.position2 = position2;
        }

        public int getCommodityInventoryQuantity() {
            return commodityInventoryQuantity;
        }

        public void setCommodityInventoryQuantity(int commodityInventoryQuantity) {
            this.commodityInventoryQuantity = commodityInventoryQuantity;
        }

        /**
         * Read by the ChangeToCartRunnable classes when they run, so the value at run time,
         * possibly null, is what reaches changeToCart.
         */
        public String getCommodityID() {
            return commodityID;
        }

        public void setCommodityID(String commodityID) {
            this.commodityID = commodityID;
        }

        public int getCommodityQuantity() {
            return commodityQuantity;
        }

        public void setCommodityQuantity(int commodityQuantity) {
            this.commodityQuantity = commodityQuantity;
        }

        public int getToO2o() {
            return toO2o;
        }

        public void setToO2o(int toO2o) {
            this.toO2o = toO2o;
        }

        public int getToB2c() {
            return toB2c;
        }

        public void setToB2c(int toB2c) {
            this.toB2c = toB2c;
        }

        public int getIsSelectGoods() {
            return isSelectGoods;
        }

        public void setIsSelectGoods(int isSelectGoods) {
            this.isSelectGoods = isSelectGoods;
        }

        public int getEventTypeId() {
            return eventTypeId;
        }

        public void setEventTypeId(int eventTypeId) {
            this.eventTypeId = eventTypeId;
        }

        public String getDsc() {
            return dsc;
        }

        public void setDsc(String dsc) {
            this.dsc = dsc;
        }

        public String getCommoditySpecificationID() {
            return commoditySpecificationID;
        }

        public void setCommoditySpecificationID(String commoditySpecificationID) {
            this.commoditySpecificationID = commoditySpecificationID;
        }

        public String getBtnDsc() {
            return btnDsc;
        }

        public void setBtnDsc(String btnDsc) {
            this.btnDsc = btnDsc;
        }

        public int getIsPurchaseLimit() {
            return isPurchaseLimit;
        }

        public void setIsPurchaseLimit(int isPurchaseLimit) {
            this.isPurchaseLimit = isPurchaseLimit;
        }

        public String getCommodityMoney() {
            return commodityMoney;
        }

        public void setCommodityMoney(String commodityMoney) {
            this.commodityMoney = commodityMoney;
        }

        public String getCommodityPicture() {
            return commodityPicture;
        }

        public void setCommodityPicture(String commodityPicture) {
            this.commodityPicture = commodityPicture;
        }

        public String getEventType() {
            return eventType;
        }

        public void setEventType(String eventType) {
            this.eventType = eventType;
        }

        public String getCommoditySpecification() {
            return commoditySpecification;
        }

        public void setCommoditySpecification(String commoditySpecification) {
            this.commoditySpecification = commoditySpecification;
        }

        public String getCommodityTitle() {
            return commodityTitle;
        }

        public void setCommodityTitle(String commodityTitle) {
            this.commodityTitle = commodityTitle;
        }

        public int getIsCoupons() {
            return isCoupons;
        }

        public void setIsCoupons(int isCoupons) {
            this.isCoupons = isCoupons;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Non-static inner class: code builds it as entity.new AlreadyReplaceGoods(), and each
     * instance holds a reference to that store entity. Its goods_type is separate from the item's
     * goods_type.
     */
    public class AlreadyReplaceGoods{

        private String goods_type;

        /**
         * price is a string like the other money fields; isStock and prouductNum are ints with no
         * checked range.
         */
        private String price;
        private int isStock;
        private String prouductName;
        private String productid;
        private String productImage;
        private String crg_id;
        private String exchange_id;
        private int prouductNum;
        private String giftType;

        public String getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getIsStock() {
            return isStock;
        }

        public void setIsStock(int isStock) {
            this.isStock = isStock;
        }

        public String getProuductName() {
            return prouductName;
        }

        public void setProuductName(String prouductName) {
            this.prouductName = prouductName;
        }

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getProductImage() {
            return productImage;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public String getCrg_id() {
            return crg_id;
        }

        public void setCrg_id(String crg_id) {
            this.crg_id = crg_id;
        }

        public String getExchange_id() {
            return exchange_id;
        }

        public void setExchange_id(String exchange_id) {
            this.exchange_id = exchange_id;
        }

        public int getProuductNum() {
            return prouductNum;
        }

        public void setProuductNum(int prouductNum) {
            this.prouductNum = prouductNum;
        }

        public String getGiftType() {
            return giftType;
        }

        public void setGiftType(String giftType) {
            this.giftType = giftType;
        }
    }

}
