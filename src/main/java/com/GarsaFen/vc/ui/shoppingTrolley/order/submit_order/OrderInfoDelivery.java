/*
 * Aggregates what an order preview carries for delivery: address or store details, real-name info,
 * money totals, coupon counts, the goods list, split-order entries and nested lists of replacement
 * items, and IOrderInfoView.preOrderInfoDelivery receives one of these. The nested static classes
 * NameInfoBean, ShopInfoBean and AddressBean carry the sub-records, again as plain fields behind
 * accessors. Money values are held as strings and counts as ints, and no method combines or
 * validates them, so totals such as totalMoney are only what was set, not sums of the lists.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order;

import com.GarsaFen.vc.ui.shoppingTrolley.deliver_goods_stores.PositionBean;

import java.util.List;

public class OrderInfoDelivery {

    private NameInfoBean name_info;//实名认证信息
    /**
     * Held as a String, separate from shop_info; nothing here links the two.
     */
    private String store_pickup;
    private ShopInfoBean shop_info;//门店信息
    /**
     * totalPoint and totalPointMoney are strings set independently; this class does not convert
     * points to money.
     */
    private String totalPoint;//          本次实际使用的积分
    private String totalPointMoney;//          本次抵扣的金额
    /**
     * Kept as a string of its own; neither it nor freight_notice_start is derived from the freight
     * values here.
     */
    private String freight_notice;//          免运费的金额
    /**
     * Ints default to 0, so an unset count reads as no disabled coupons.
     */
    private int disabledCouponsNum;//          不可用优惠券数量
    private String freight_notice_start;//          订单满xx避免运费     开始的字段
    /**
     * Paired with freight_market_price; the two strings are set independently, and any difference
     * between them is worked out by the reader.
     */
    private String freight_price;//          标签判断  Low  提示适配器显示----加急后的运费
    private String totalBonus;//          订单赠送积分
    private String freight_market_price;//          原价运费
    /**
     * List reference returned as stored; null until setSymptom_arr is called.
     */
    private List<String> symptom_arr;
    /**
     * Not recalculated from goodsList, discountsAmount or freight; it holds only the string last
     * set.
     */
    private String totalMoney;//          订单总计----
    private String hospital_type;          ; //          标签判断  就诊适配器显示
    /**
     * Separate from each GoodsListBean isPrescription; this class derives neither one from the
     * other.
     */
    private int isPrescription;             //          1 显示 阿莫西林提示
    /**
     * Like disabledCouponsNum it defaults to 0; the two counts are independent ints with no sum
     * kept.
     */
    private int couponsNum;//          可用优惠券数量
    private String knockAmount;//          购物折扣金额
    /**
     * Stored text only; not derived from knockAmount or totalDiscount.
     */
    private String preferentialMoney;//          价格--本预兑换&赠品换购
    /**
     * An int flag with no listed values; it reads 0 until setIsEpidemicGoods runs.
     */
    private int isEpidemicGoods;
    private String shop_business_hours_intersect;//          配送时间节点****
    private AddressBean address;//          地址
    /**
     * Not computed from discountsAmount entries or birthday_discount; it is set separately.
     */
    private String totalDiscount;//          订单优惠的总金额

    /**
     * Each entry is a DiscountsAmountBean of three strings; birthday_discount uses the same type
     * but is held outside this list.
     */
    private List<DiscountsAmountBean> discountsAmount;//优惠列表
    private Coupon coupon;//优惠券信息
    private DiscountsAmountBean birthday_discount;//生日优惠
    /**
     * Int default 0 until set; name_info holds the real-name data itself and is separate.
     */
    private int name_auth;//是否需要添加实名认证

    //保存商品列表
    private List<GoodsListBean> goodsList;

    //保存分单列表
    private List<SeparateListBean> separate_list;

    //替换赠品
    private List<List<ReplaceGooogsList>> replaceGooogsList;

    /**
     * Returns the stored AddressBean reference, or null if setAddress was never called.
     */
    public AddressBean getAddress() {
        return address;
    }

    public DiscountsAmountBean getBirthday_discount() {
        return birthday_discount;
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

    public List<DiscountsAmountBean> getDiscountsAmount() {
        return discountsAmount;
    }

    public String getFreight_market_price() {
        return freight_market_price;
    }

    public String getFreight_notice() {
        return freight_notice;
    }

    public String getFreight_notice_start() {
        return freight_notice_start;
    }

    public String getFreight_price() {
        return freight_price;
    }

    /**
     * Returns the same list reference that was set, so changes to it show in this object.
     */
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

    /**
     * A list of lists, where each inner list is one group of ReplaceGooogsList entries, unlike
     * Huangou, which holds a single flat list of the same type.
     */
    public List<List<ReplaceGooogsList>> getReplaceGooogsList() {
        return replaceGooogsList;
    }

    /**
     * Split-order entries of type SeparateListBean; returned as the stored reference, null until
     * set.
     */
    public List<SeparateListBean> getSeparate_list() {
        return separate_list;
    }

    public String getShop_business_hours_intersect() {
        return shop_business_hours_intersect;
    }

    public ShopInfoBean getShop_info() {
        return shop_info;
    }

    public String getStore_pickup() {
        return store_pickup;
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
     * Setters here assign without copying or checking, so a list or object passed in stays shared
     * with the caller.
     */
    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public void setBirthday_discount(DiscountsAmountBean birthday_discount) {
        this.birthday_discount = birthday_discount;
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

    public void setDiscountsAmount(List<DiscountsAmountBean> discountsAmount) {
        this.discountsAmount = discountsAmount;
    }

    public void setFreight_market_price(String freight_market_price) {
        this.freight_market_price = freight_market_price;
    }

    public void setFreight_notice(String freight_notice) {
        this.freight_notice = freight_notice;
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
     * Stores the outer list only; inner lists stay shared with whoever built them, so later edits
     * to them show here.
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

    public void setStore_pickup(String store_pickup) {
        this.store_pickup = store_pickup;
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
     * Static nested pair of strings for the real-name fields reached through name_info; both are
     * null until set.
     */
    public static class NameInfoBean {

        private String real_name;
        private String id_card;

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

    /**
     * Store record with text fields, a list of PositionBean and coordinates as doubles, which
     * default to 0.0, so an unset store reads as position 0,0 rather than null.
     */
    public static class ShopInfoBean {

        private String phone;
        private String storeName;
        private double longitude;
        private double latitude;
        private String storeAddress;
        private String time;
        private String storeID;
        private List<PositionBean> position;

        public String getPhone() {
            return phone;
        }

        public String getStoreName() {
            return storeName;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public String getTime() {
            return time;
        }

        public String getStoreID() {
            return storeID;
        }

        /**
         * Returns the stored PositionBean list reference, or null if setPosition was never called.
         */
        public List<PositionBean> getPosition() {
            return position;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setStoreID(String storeID) {
            this.storeID = storeID;
        }

        public void setPosition(List<PositionBean> position) {
            this.position = position;
        }
    }

    /**
     * Address record with several strings and an int isdefault flag.
     */
    public static class AddressBean {

        private String name;
        private String tag;
        private String address;
        private String addressID;
        private String detailedAddress;
        private int isdefault;
        private String contact;

        public String getAddress() {
            return address;
        }

        public String getAddressID() {
            return addressID;
        }

        public String getContact() {
            return contact;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        /**
         * Returns 0 for an address whose flag was never set.
         */
        public int getIsdefault() {
            return isdefault;
        }

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddressID(String addressID) {
            this.addressID = addressID;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setDetailedAddress(String detailedAddress) {
            this.detailedAddress = detailedAddress;
        }

        public void setIsdefault(int isdefault) {
            this.isdefault = isdefault;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
