/*
 * Holds the server's pre-order response for a points-mall order: delivery address, totals, freight
 * figures, chosen express, the goods being ordered and candidate stores. It is a Serializable bean
 * with getters and setters, produced through the getPlaceOrderInfo callback and passed to the
 * view's preOrder callback. Amounts and points are mostly kept as Strings, while the compensation
 * and insurance amounts are doubles. The nested beans are inner classes, so each instance carries
 * a reference to its enclosing entity.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.submitOrder;

import java.io.Serializable;
import java.util.List;

/**
 * 提交订单数据类
 */
public class IntegralPlaceOrderEntity implements Serializable{

    /**
     * Receiving address for the order; it stays null unless set, so readers must check it.
     */
    private AddressBean address;
    /**
     * Total points for the order as a String; parse it before doing arithmetic.
     */
    private String totalIntegral;
    /**
     * Freight kept as text, unlike the double amounts below, so formatting and parsing happen in
     * the caller.
     */
    private String freight;
    /**
     * Primitive double, so an unset value reads as 0.0 rather than null.
     */
    private double compensateAmount;
    private double freightInsuranceAmount;
    /**
     * Total amount as text, separate from the points total above.
     */
    private String totalAmount;
    private String express_id;
    private String express_name;
    /**
     * Goods in the order; null if never set, so iterate only after a null check.
     */
    private List<GoodsListBean> goodsList;
    /**
     * Stores offered for the order, each with coordinates and a distance string.
     */
    private List<ShopListBean> shopList;

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public String getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(String totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public double getCompensateAmount() {
        return compensateAmount;
    }

    public void setCompensateAmount(double compensateAmount) {
        this.compensateAmount = compensateAmount;
    }

    public double getFreightInsuranceAmount() {
        return freightInsuranceAmount;
    }

    public void setFreightInsuranceAmount(double freightInsuranceAmount) {
        this.freightInsuranceAmount = freightInsuranceAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getExpress_id() {
        return express_id;
    }

    public void setExpress_id(String express_id) {
        this.express_id = express_id;
    }

    public String getExpress_name() {
        return express_name;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public List<ShopListBean> getShopList() {
        return shopList;
    }

    public void setShopList(List<ShopListBean> shopList) {
        this.shopList = shopList;
    }

    /**
     * Inner (non-static) class: creating one needs an enclosing IntegralPlaceOrderEntity, and
     * serializing it also serializes that entity.
     */
    public class AddressBean implements Serializable {

        private String address;
        private String addressID;
        private String contact;
        private String detailedAddress;
        /**
         * Default flag stored as a String, so compare it by string value rather than as a boolean.
         */
        private String isdefault;
        private String name;
        private String tag;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddressID() {
            return addressID;
        }

        public void setAddressID(String addressID) {
            this.addressID = addressID;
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

        public String getIsdefault() {
            return isdefault;
        }

        public void setIsdefault(String isdefault) {
            this.isdefault = isdefault;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    /**
     * One store the goods may be served from, with contact details, coordinates, a time text and a
     * distance text.
     */
    public class ShopListBean implements Serializable {

        private String storeID;
        private String storeName;
        private String phone;
        /**
         * Coordinates are doubles defaulting to 0.0 when unset, so 0.0 cannot be told apart from a
         * missing value.
         */
        private double longitude;
        private double latitude;
        private String storeAddress;
        private String time;
        /**
         * Distance arrives as text, not a number, so it cannot be sorted numerically without
         * parsing.
         */
        private String distance;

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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }

    /**
     * One ordered item: identity, display data, price and points as Strings, plus integer type,
     * stock and ordered count.
     */
    public class GoodsListBean implements Serializable {

        private String goodsId;
        private String title;
        private String price;
        private String integral;
        /**
         * Integer goods type whose values are not interpreted in this class.
         */
        private int goods_type;
        private String img;
        private String specifications;
        /**
         * Inventory and quantity are ints defaulting to 0; nothing here checks that quantity stays
         * within inventory.
         */
        private int inventory;
        private int quantity;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public int getInventory() {
            return inventory;
        }

        public void setInventory(int inventory) {
            this.inventory = inventory;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
