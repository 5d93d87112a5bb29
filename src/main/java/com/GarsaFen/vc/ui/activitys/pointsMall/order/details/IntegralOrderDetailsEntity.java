/*
 * Holds an order's detail data as plain Serializable fields with getters and setters. Nested types
 * describe the delivery address, stores, express tracking entries, goods lines and cdkey entries,
 * and the outer entity keeps lists of them. Nothing here validates, parses or derives values, so
 * each field keeps whatever was assigned to it. Numeric fields read zero and references read null
 * until they are set.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.details;

import java.io.Serializable;
import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every field
 * unset.
 */
public class IntegralOrderDetailsEntity implements Serializable {

    /**
     * 订单编号
     */
    private String order_id;
    /** 订单号，详情页显示并可复制 */
    private String order_sn;
    /**
     * 创建时间
     */
    private long create_time;
    /**
     * 状态
     */
    private int status;
    /**
     * 售后凭证
     */
    private String allow_after_sale;
    /**
     * 支付方式
     */
    private String pay_type;
    /**
     * 支付时间
     */
    private long pay_time;
    /**
     * 地址
     */
    private AddressBean address;
    /**
     * List fields are null, not empty, until a setter or direct assignment fills them, so readers
     * must check for null before iterating.
     */
    private List<ShopListBean> shopList;
    // 快递信息
    private List<ExpreListBean> expreList;
    /**
     * 商品list
     */
    private List<GoodsListBean> goodList;
    /**
     * Entries in cdkeyList have goods_id and og_id fields with the same names as the GoodsListBean
     * entries in goodList. These are the only fields in the two types whose names match.
     */
    private List<CdkeyListBean> cdkeyList;
    /**
     * 商铺金额
     */
    private String total_amount;
    /**
     * 积分
     */
    private String integral_payable;
    /**
     * 售后状态
     */
    private int after_sale_status;
    /**
     * 快递费
     */
    private String freight;
    /**
     * 快递险
     */
    private String freight_insurance_amount;
    /**
     * 兑换说明
     */
    private String exchange_info;
    /**
     * 售后说明
     */
    private String after_sale_info;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * order_sn has this getter but no setter, so code that uses this class cannot assign it, and
     * it stays null unless the field is written directly.
     */
    public String getOrder_sn() {
        return order_sn;
    }

    /**
     * create_time and pay_time are primitive longs, so an unset time reads as 0 rather than null.
     */
    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    /**
     * status and after_sale_status default to 0, which cannot be told apart from a value
     * explicitly set to 0.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAllow_after_sale() {
        return allow_after_sale;
    }

    public void setAllow_after_sale(String allow_after_sale) {
        this.allow_after_sale = allow_after_sale;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public long getPay_time() {
        return pay_time;
    }

    public void setPay_time(long pay_time) {
        this.pay_time = pay_time;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public List<ShopListBean> getShopList() {
        return shopList;
    }

    /**
     * Setters store the list reference they are given without copying it. Later changes to the
     * caller's list therefore show through the getter, and changes made through the getter show in
     * the caller's list.
     */
    public void setShopList(List<ShopListBean> shopList) {
        this.shopList = shopList;
    }

    public List<ExpreListBean> getExpreList() {
        return expreList;
    }

    public void setExpreList(List<ExpreListBean> expreList) {
        this.expreList = expreList;
    }

    public List<GoodsListBean> getGoodList() {
        return goodList;
    }

    public void setGoodList(List<GoodsListBean> goodList) {
        this.goodList = goodList;
    }

    public List<CdkeyListBean> getCdkeyList() {
        return cdkeyList;
    }

    public void setCdkeyList(List<CdkeyListBean> cdkeyList) {
        this.cdkeyList = cdkeyList;
    }

    /**
     * Amounts and points are held as Strings, and this class neither parses nor formats them.
     * Callers must convert them before any arithmetic, and a null or non-numeric value reaches the
     * caller unchanged.
     */
    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getIntegral_payable() {
        return integral_payable;
    }

    public void setIntegral_payable(String integral_payable) {
        this.integral_payable = integral_payable;
    }

    public int getAfter_sale_status() {
        return after_sale_status;
    }

    public void setAfter_sale_status(int after_sale_status) {
        this.after_sale_status = after_sale_status;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getFreight_insurance_amount() {
        return freight_insurance_amount;
    }

    public void setFreight_insurance_amount(String freight_insurance_amount) {
        this.freight_insurance_amount = freight_insurance_amount;
    }

    public String getExchange_info() {
        return exchange_info;
    }

    public void setExchange_info(String exchange_info) {
        this.exchange_info = exchange_info;
    }

    public String getAfter_sale_info() {
        return after_sale_info;
    }

    public void setAfter_sale_info(String after_sale_info) {
        this.after_sale_info = after_sale_info;
    }

    /**
     * AddressBean is a non-static inner class. Each instance holds a hidden reference to an
     * enclosing entity, so it can be created only through one, and Java serialization writes that
     * enclosing entity along with it. ShopListBean, ExpreListBean and CdkeyListBean are declared
     * the same way.
     */
    public class AddressBean implements Serializable {
        private String name;
        private String contact;
        private String detailedAddress;
        private String addressID;
        private String tag;
        /**
         * isdefault is a String, not a boolean, so any check must match the exact text stored in
         * it.
         */
        private String isdefault;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public void setDetailedAddress(String detailedAddress) {
            this.detailedAddress = detailedAddress;
        }

        public String getAddressID() {
            return addressID;
        }

        public void setAddressID(String addressID) {
            this.addressID = addressID;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getIsdefault() {
            return isdefault;
        }

        public void setIsdefault(String isdefault) {
            this.isdefault = isdefault;
        }
    }

    /**
     * longitude and latitude are doubles that read 0.0 when unset. distance is held as text and is
     * not computed from them anywhere in this class.
     */
    public class ShopListBean implements Serializable {
        private String storeAddress;
        private String storeName;
        private String storeID;
        private String distance;
        private double longitude;
        private double latitude;
        private String phone;
        private String time;

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * time here is a String, unlike the long times on the outer entity, so the two cannot be
     * compared without converting one of them.
     */
    public class ExpreListBean implements Serializable {
        // 快递信息
        private String content;
        private String time;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * GoodsListBean is the only static nested type here, so its instances can be created and
     * serialized without an enclosing entity.
     */
    public static class GoodsListBean implements Serializable {
        /**
         * goods_number2 and goods_number are independent ints; nothing in this class relates them
         * or updates one from the other.
         */
        private int goods_number2;
        private int goods_number;
        private String goods_id;
        private String og_id;
        private String goods_name;
        private String goods_img;
        /**
         * goods_type is an int that reads 0 when unset, so a goods line whose type was never
         * assigned looks the same as one of type 0.
         */
        private int goods_type;
        private String price;
        private String integral;

        public int getGoods_number2() {
            return goods_number2;
        }

        public void setGoods_number2(int goods_number2) {
            this.goods_number2 = goods_number2;
        }

        public int getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(int goods_number) {
            this.goods_number = goods_number;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getOg_id() {
            return og_id;
        }

        public void setOg_id(String og_id) {
            this.og_id = og_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }

    /**
     * cdkey_status is held as text, while update_time is a long that reads 0 when unset.
     */
    public class CdkeyListBean implements Serializable {
        private String shop_name;
        // 状态
        private String cdkey_status;
        private String code;
        private long update_time;
        private String goods_id;
        private String og_id;

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getCdkey_status() {
            return cdkey_status;
        }

        public void setCdkey_status(String cdkey_status) {
            this.cdkey_status = cdkey_status;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getOg_id() {
            return og_id;
        }

        public void setOg_id(String og_id) {
            this.og_id = og_id;
        }
    }
}
