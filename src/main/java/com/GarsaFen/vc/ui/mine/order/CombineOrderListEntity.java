/*
 * Holds one combined order from the list that CombineOrderListModel emits: order-level fields plus
 * a nested list of ListBean items. Each member is a plain property with a getter and a setter and
 * no checks or conversions. Amounts such as total, money and the prices are kept as strings, and
 * counts and ids as ints, so any arithmetic or formatting is left to the caller. Fields that are
 * never set keep Java defaults: null for strings and the list, 0 for ints.
 */
package com.GarsaFen.vc.ui.mine.order;

import java.util.List;

public class CombineOrderListEntity {
    private String order_id;
    private String shop_name;
    /**
     * Held as a 32-bit int, so a value above 2147483647 cannot be stored here.
     */
    private int add_time;
    /**
     * Kept as text; parse it before summing or comparing, and expect null if it was never set.
     */
    private String total;
    /**
     * Stays 0 if never set; it is not derived from the size of list, so the two can differ.
     */
    private int goodsNum;
    private String money;
    private String order_type;
    private String discount_all;   //商品折扣
    private String coupons_msg;    //优惠券信息
    /**
     * Numeric here, while CombineOrderListPresenter sends cp_id in its request as a String, so
     * moving a value between the two needs parsing or formatting.
     */
    private int cp_id;
    private int status;
    /**
     * Null until setList is called, so callers iterating it must check for null first.
     */
    private List<ListBean> list;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getDiscount_all() {
        return discount_all;
    }

    public void setDiscount_all(String discount_all) {
        this.discount_all = discount_all;
    }

    public String getCoupons_msg() {
        return coupons_msg;
    }

    public void setCoupons_msg(String coupons_msg) {
        this.coupons_msg = coupons_msg;
    }

    public int getCp_id() {
        return cp_id;
    }

    public void setCp_id(int cp_id) {
        this.cp_id = cp_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made by the caller show up in
     * this entity.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given reference as it is; later changes to the caller's list are visible here.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One item line of the order; like the outer class, it only stores values and leaves all
     * parsing to callers.
     */
    public static class ListBean {
        private int goodsID;
        private int active_id;
        private String market_price;
        private String factory;
        /**
         * An int here, whereas AfterSalesGoodsEntity keeps eventTypeId and activeId as strings, so
         * copying an item between the two needs conversion.
         */
        private int event_type_id;
        private String goods_name;
        private String pic;
        private String goods_price;
        private int goods_number;
        private int goods_type;
        private String symptom;
        private String type;
        /**
         * A flag held as an int rather than a boolean; this class does not fix which values mean
         * what.
         */
        private int isPrescription;

        public int getGoodsID() {
            return goodsID;
        }

        public void setGoodsID(int goodsID) {
            this.goodsID = goodsID;
        }

        public int getActive_id() {
            return active_id;
        }

        public void setActive_id(int active_id) {
            this.active_id = active_id;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getFactory() {
            return factory;
        }

        public void setFactory(String factory) {
            this.factory = factory;
        }

        public int getEvent_type_id() {
            return event_type_id;
        }

        public void setEvent_type_id(int event_type_id) {
            this.event_type_id = event_type_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public int getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(int goods_number) {
            this.goods_number = goods_number;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public String getSymptom() {
            return symptom;
        }

        public void setSymptom(String symptom) {
            this.symptom = symptom;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getIsPrescription() {
            return isPrescription;
        }

        public void setIsPrescription(int isPrescription) {
            this.isPrescription = isPrescription;
        }
    }
}
