/*
 * Carries the pre-order summary that OrderInfoMode emits for its pickup and B2C pre-order
 * requests: totals, discounts, coupon counts, freight, goods, replacement goods, shop and
 * real-name data. It holds only fields with a getter and a setter each, plus two nested value
 * classes, and does no computation or validation. Every amount except freightInsuranceAmount is
 * stored as a String, so callers must convert before doing arithmetic. Unset reference fields are
 * null and unset numeric fields are zero.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order;

import java.util.List;

/**
 * 订单信息
 */
public class OrderInfoPickup {

    /**
     * Reuses the address type nested in OrderInfoDelivery, so both pre-order result classes share
     * one address shape.
     */
    private OrderInfoDelivery.AddressBean address;
    /**
     * Same type as each entry of discountsAmount, but held as one object outside that list; null
     * when absent.
     */
    private DiscountsAmountBean birthday_discount;
    /**
     * Held as text like the other amounts; a null or non-numeric string passes straight through to
     * whoever parses it.
     */
    private String compensateAmount;
    private Coupon coupon;
    /**
     * couponsNum and disabledCouponsNum are separate counts; both read 0 if never set, which looks
     * the same as a real zero.
     */
    private int couponsNum;
    private int disabledCouponsNum;
    private String discount_freight;
    /**
     * A list of the same bean type as birthday_discount; nothing here initialises it, so both null
     * and empty lists are possible.
     */
    private List<DiscountsAmountBean> discountsAmount;
    private String express_id;
    private String express_interval;
    private String express_name;
    private String freight;
    /**
     * The one amount typed as double, so it defaults to 0.0 and needs no parsing, unlike String
     * neighbours such as freight and freight_price.
     */
    private double freightInsuranceAmount;
    private String freight_notice_start;
    private String freight_price;
    /**
     * Not initialised, so getGoodsList returns null rather than an empty list until setGoodsList
     * is called.
     */
    private List<GoodsListBean> goodsList;
    private String hospital_type;
    /**
     * isEpidemicGoods and isPrescription are int flags, not booleans; this class gives particular
     * values no meaning, and both read 0 when unset.
     */
    private int isEpidemicGoods;
    private int isPrescription;
    private String knockAmount;
    /**
     * Another int that reads 0 when unset; it sits beside name_info, but nothing in this class
     * ties the two together.
     */
    private int name_auth;
    private NameInfoBean name_info;
    private String preferentialMoney;
    /**
     * A two-level list: the outer list holds groups and each inner list holds ReplaceGooogsList
     * entries; either level can be null or empty.
     */
    private List<List<ReplaceGooogsList>> replaceGooogsList;
    private List<SeparateListBean> separate_list;
    /**
     * A single string; any interval format is left to whoever reads it.
     */
    private String shop_business_hours_intersect;
    private ShopInfoBean shop_info;
    /**
     * Plain strings, with no structure imposed here.
     */
    private List<String> symptom_arr;
    private String totalBonus;
    private String totalDiscount;
    /**
     * totalMoney, totalDiscount, totalPoint and the other totals are independent strings; none is
     * derived from another here, so they can disagree if set separately.
     */
    private String totalMoney;
    private String totalPoint;
    private String totalPointMoney;

    public OrderInfoDelivery.AddressBean getAddress() {
        return address;
    }

    public DiscountsAmountBean getBirthday_discount() {
        return birthday_discount;
    }

    public String getCompensateAmount() {
        return compensateAmount;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public int getCouponsNum() {
        return couponsNum;
    }

    public int getDisabledCouponsNum() {
        return disabledCouponsNum;
    }

    public String getDiscount_freight() {
        return discount_freight;
    }

    /**
     * Getters return the stored reference itself; for list fields that is the same list instance,
     * so changes a caller makes show up in this object.
     */
    public List<DiscountsAmountBean> getDiscountsAmount() {
        return discountsAmount;
    }

    public String getExpress_id() {
        return express_id;
    }

    public String getExpress_interval() {
        return express_interval;
    }

    public String getExpress_name() {
        return express_name;
    }

    public String getFreight() {
        return freight;
    }

    public double getFreightInsuranceAmount() {
        return freightInsuranceAmount;
    }

    public String getFreight_notice_start() {
        return freight_notice_start;
    }

    public String getFreight_price() {
        return freight_price;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public String getHospital_type() {
        return hospital_type;
    }

    public int getIsEpidemicGoods() {
        return isEpidemicGoods;
    }

    public int getIsPrescription() {
        return isPrescription;
    }

    public String getKnockAmount() {
        return knockAmount;
    }

    public int getName_auth() {
        return name_auth;
    }

    public NameInfoBean getName_info() {
        return name_info;
    }

    public String getPreferentialMoney() {
        return preferentialMoney;
    }

    public List<List<ReplaceGooogsList>> getReplaceGooogsList() {
        return replaceGooogsList;
    }

    public List<SeparateListBean> getSeparate_list() {
        return separate_list;
    }

    public String getShop_business_hours_intersect() {
        return shop_business_hours_intersect;
    }

    public ShopInfoBean getShop_info() {
        return shop_info;
    }

    public List<String> getSymptom_arr() {
        return symptom_arr;
    }

    public String getTotalBonus() {
        return totalBonus;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getTotalPoint() {
        return totalPoint;
    }

    public String getTotalPointMoney() {
        return totalPointMoney;
    }

    /**
     * Setters assign the argument as given, with no copy or check; passing null clears a field.
     */
    public void setAddress(OrderInfoDelivery.AddressBean address) {
        this.address = address;
    }

    public void setBirthday_discount(DiscountsAmountBean birthday_discount) {
        this.birthday_discount = birthday_discount;
    }

    public void setCompensateAmount(String compensateAmount) {
        this.compensateAmount = compensateAmount;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public void setCouponsNum(int couponsNum) {
        this.couponsNum = couponsNum;
    }

    public void setDisabledCouponsNum(int disabledCouponsNum) {
        this.disabledCouponsNum = disabledCouponsNum;
    }

    public void setDiscount_freight(String discount_freight) {
        this.discount_freight = discount_freight;
    }

    public void setDiscountsAmount(List<DiscountsAmountBean> discountsAmount) {
        this.discountsAmount = discountsAmount;
    }

    public void setExpress_id(String express_id) {
        this.express_id = express_id;
    }

    public void setExpress_interval(String express_interval) {
        this.express_interval = express_interval;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setFreightInsuranceAmount(double freightInsuranceAmount) {
        this.freightInsuranceAmount = freightInsuranceAmount;
    }

    public void setFreight_notice_start(String freight_notice_start) {
        this.freight_notice_start = freight_notice_start;
    }

    public void setFreight_price(String freight_price) {
        this.freight_price = freight_price;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setHospital_type(String hospital_type) {
        this.hospital_type = hospital_type;
    }

    public void setIsEpidemicGoods(int isEpidemicGoods) {
        this.isEpidemicGoods = isEpidemicGoods;
    }

    public void setIsPrescription(int isPrescription) {
        this.isPrescription = isPrescription;
    }

    public void setKnockAmount(String knockAmount) {
        this.knockAmount = knockAmount;
    }

    public void setName_auth(int name_auth) {
        this.name_auth = name_auth;
    }

    public void setName_info(NameInfoBean name_info) {
        this.name_info = name_info;
    }

    public void setPreferentialMoney(String preferentialMoney) {
        this.preferentialMoney = preferentialMoney;
    }

    /**
     * Stores only the outer list reference; the inner lists stay shared with the caller.
     */
    public void setReplaceGooogsList(List<List<ReplaceGooogsList>> replaceGooogsList) {
        this.replaceGooogsList = replaceGooogsList;
    }

    public void setSeparate_list(List<SeparateListBean> separate_list) {
        this.separate_list = separate_list;
    }

    public void setShop_business_hours_intersect(String shop_business_hours_intersect) {
        this.shop_business_hours_intersect = shop_business_hours_intersect;
    }

    public void setShop_info(ShopInfoBean shop_info) {
        this.shop_info = shop_info;
    }

    public void setSymptom_arr(List<String> symptom_arr) {
        this.symptom_arr = symptom_arr;
    }

    public void setTotalBonus(String totalBonus) {
        this.totalBonus = totalBonus;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setTotalPoint(String totalPoint) {
        this.totalPoint = totalPoint;
    }

    public void setTotalPointMoney(String totalPointMoney) {
        this.totalPointMoney = totalPointMoney;
    }

    /**
     * Holds an ID-card number and a real name as two independent strings; nothing checks their
     * format or that both are set.
     */
    public static class NameInfoBean {
        private String id_card;
        private String real_name;

        public String getId_card() {
            return id_card;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }
    }

    public static class ShopInfoBean {
        /**
         * Coordinates default to 0.0, so a shop with no position set reads as latitude 0,
         * longitude 0, which is a real point; by value alone a missing location cannot be told
         * apart from that.
         */
        private double latitude;
        private double longitude;
        private String phone;
        private String storeAddress;
        /**
         * storeID is a String, not a number, so compare it with equals rather than by numeric
         * value.
         */
        private String storeID;
        private String storeName;
        /**
         * Kept as free text; this class does not parse or check it.
         */
        private String time;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getPhone() {
            return phone;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public String getStoreID() {
            return storeID;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getTime() {
            return time;
        }

        /**
         * No range check: any double, including values outside ±90 for latitude, is stored as
         * given.
         */
        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public void setStoreID(String storeID) {
            this.storeID = storeID;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
