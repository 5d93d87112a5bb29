/*
 * Holds the pre-order summary for a pickup order: money totals and discounts as strings, coupon
 * counts, the pickup shop, real-name details, the goods lines, replacement goods options, a
 * discount breakdown and symptom strings. IPlaceOrderView.preOrderInfoPickup receives it as a
 * whole. It only stores values and works out no totals, so every amount is shown exactly as set,
 * and a caller must parse the strings before doing arithmetic. Nested objects and lists stay null
 * until their setters are called.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.placeOrder;

import com.GarsaFen.vc.ui.shoppingTrolley.deliver_goods_stores.PositionBean;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.Coupon;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.DiscountsAmountBean;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.ReplaceGooogsList;

import java.util.List;

public class OrderInfoPickup {

    /**
     * Order-level flag; each GoodsListBean has its own, and no value here is derived from them.
     */
    private int isPrescription;
    /**
     * Total discount and the money and point fields below are strings, stored without parsing or
     * rounding.
     */
    private String totalDiscount;
    /**
     * Count of coupons that cannot be used, kept apart from couponsNum; nothing here checks how
     * the two relate.
     */
    private int disabledCouponsNum;
    private int couponsNum;
    /**
     * Pickup shop; null until set.
     */
    private ShopInfoBean shop_info;
    /**
     * Holds an identity-card number and a real name as plain strings.
     */
    private NameInfoBean name_info;
    /**
     * The getter is isEpidemicGoods and the setter is setEpidemicGoods, so under JavaBeans rules
     * the property is named epidemicGoods, not isEpidemicGoods.
     */
    private boolean isEpidemicGoods;
    private String totalPointMoney;
    private String preferentialMoney;
    private String totalMoney;
    private String totalPoint;
    private String knockAmount;
    private Coupon coupon;
    /**
     * Int that this class does not interpret. Its accessors sit among the field declarations,
     * which does not affect Java field order or behaviour.
     */
    private int name_auth;

    public int getName_auth() {
        return name_auth;
    }

    public void setName_auth(int name_auth) {
        this.name_auth = name_auth;
    }

    /**
     * Nested: each outer entry is itself a list of ReplaceGooogsList, and nothing here ties an
     * outer index to a goods line.
     */
    private List<List<ReplaceGooogsList>> replaceGooogsList;
    private List<DiscountsAmountBean> discountsAmount;
    /**
     * Goods lines of the order; null until set.
     */
    private List<GoodsListBean> goodsList;
    /**
     * Plain strings, stored without splitting or checks.
     */
    private List<String> symptom_arr;

    public int getIsPrescription() {
        return isPrescription;
    }

    public void setIsPrescription(int isPrescription) {
        this.isPrescription = isPrescription;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public int getDisabledCouponsNum() {
        return disabledCouponsNum;
    }

    public void setDisabledCouponsNum(int disabledCouponsNum) {
        this.disabledCouponsNum = disabledCouponsNum;
    }

    public int getCouponsNum() {
        return couponsNum;
    }

    public void setCouponsNum(int couponsNum) {
        this.couponsNum = couponsNum;
    }

    public ShopInfoBean getShop_info() {
        return shop_info;
    }

    public void setShop_info(ShopInfoBean shop_info) {
        this.shop_info = shop_info;
    }

    public NameInfoBean getName_info() {
        return name_info;
    }

    public void setName_info(NameInfoBean name_info) {
        this.name_info = name_info;
    }

    public boolean isEpidemicGoods() {
        return isEpidemicGoods;
    }

    public void setEpidemicGoods(boolean epidemicGoods) {
        // No this. is needed because the parameter name differs from the field name.
        isEpidemicGoods = epidemicGoods;
    }

    public String getTotalPointMoney() {
        return totalPointMoney;
    }

    public void setTotalPointMoney(String totalPointMoney) {
        this.totalPointMoney = totalPointMoney;
    }

    public String getPreferentialMoney() {
        return preferentialMoney;
    }

    public void setPreferentialMoney(String preferentialMoney) {
        this.preferentialMoney = preferentialMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(String totalPoint) {
        this.totalPoint = totalPoint;
    }

    public String getKnockAmount() {
        return knockAmount;
    }

    public void setKnockAmount(String knockAmount) {
        this.knockAmount = knockAmount;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public List<List<ReplaceGooogsList>> getReplaceGooogsList() {
        // Returns the stored nested list itself, so changes made through it change this object.
        return replaceGooogsList;
    }

    public void setReplaceGooogsList(List<List<ReplaceGooogsList>> replaceGooogsList) {
        this.replaceGooogsList = replaceGooogsList;
    }

    public List<DiscountsAmountBean> getDiscountsAmount() {
        return discountsAmount;
    }

    public void setDiscountsAmount(List<DiscountsAmountBean> discountsAmount) {
        this.discountsAmount = discountsAmount;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public List<String> getSymptom_arr() {
        return symptom_arr;
    }

    public void setSymptom_arr(List<String> symptom_arr) {
        this.symptom_arr = symptom_arr;
    }


    /**
     * The pickup store: name, id, phone, address, coordinates, a time string and a list of
     * positions.
     */
    public static class ShopInfoBean {

        private String storeName;
        private String storeID;
        private String phone;
        private String storeAddress;
        /**
         * A primitive double defaults to 0.0 when not set, which looks the same as a real
         * coordinate of 0.
         */
        private double latitude;
        private double longitude;
        /**
         * Free-form string; no time format is parsed here.
         */
        private String time;
        /**
         * Null until set; PositionBean entries are stored as given.
         */
        private List<PositionBean> position;

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreID() {
            return storeID;
        }

        public void setStoreID(String storeID) {
            this.storeID = storeID;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<PositionBean> getPosition() {
            return position;
        }

        public void setPosition(List<PositionBean> position) {
            this.position = position;
        }
    }

    /**
     * Real-name record with an identity-card number and a name, both plain strings with no format
     * check.
     */
    public static class NameInfoBean {

        private String id_card;
        private String real_name;

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }
    }
}
