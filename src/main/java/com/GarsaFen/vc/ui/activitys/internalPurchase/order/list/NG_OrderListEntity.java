/*
 * Holds one order in the order list: item count and money values as strings, an int status, an
 * order id, the shop name, and the order's items as ListBean entries. It only stores values and
 * does no parsing or checks, so amounts come back exactly as they were set. Only the nested
 * ListBean implements Serializable, so Java serialization can carry single items but not a whole
 * order.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.order.list;

import java.io.Serializable;
import java.util.List;

public class NG_OrderListEntity {

    /**
     * Count kept as a string, not an int, so it is not checked or summed here.
     */
    private String goodsNum;
    /**
     * Money, discount and goods_amount are all strings; a caller that does arithmetic must parse
     * them first.
     */
    private String money;
    private String discount;
    private String goods_amount;
    private String order_id;
    /**
     * Plain int with no value rules in this class; it is 0 until set.
     */
    private int status;
    private String shop_name;
    /**
     * Null until setList is called; callers that loop over it need a null check.
     */
    private List<ListBean> list;

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public void setGoods_amount(String goods_amount) {
        this.goods_amount = goods_amount;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public List<ListBean> getList() {
        // Returns the stored list itself, so changes made through it change this order.
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One item of an order; static, so it can be created without an outer order.
     */
    public static class ListBean implements Serializable{

        private String type;
        /**
         * Quantity as an int with no bounds check; 0 or negative values are stored as given.
         */
        private int goods_number;
        /**
         * Price is a string while the quantity is an int, so a line total needs parsing first.
         */
        private String goods_price;
        private String goodsID;
        private String goods_name;
        private String pic;
        private String specification;
        /**
         * Int flag, not boolean; this class does not interpret its values.
         */
        private int isPrescription;
        private String factory_name;
        /**
         * Plain string; nothing here splits or checks it.
         */
        private String symptom_name;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(int goods_number) {
            this.goods_number = goods_number;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoodsID() {
            return goodsID;
        }

        public void setGoodsID(String goodsID) {
            this.goodsID = goodsID;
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

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public int getIsPrescription() {
            return isPrescription;
        }

        public void setIsPrescription(int isPrescription) {
            this.isPrescription = isPrescription;
        }

        public String getFactory_name() {
            return factory_name;
        }

        public void setFactory_name(String factory_name) {
            this.factory_name = factory_name;
        }

        public String getSymptom_name() {
            return symptom_name;
        }

        public void setSymptom_name(String symptom_name) {
            this.symptom_name = symptom_name;
        }
    }
}
