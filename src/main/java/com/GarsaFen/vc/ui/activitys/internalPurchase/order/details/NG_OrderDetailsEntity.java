/*
 * Holds an internal-purchase order's detail reply: the shop with its contact and coordinates, the
 * order status and times, the payment and discount totals, the goods lines and the discount
 * entries. Every class here is Serializable, so a whole order can be put in an Intent or Bundle.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.order.details;

import java.io.Serializable;
import java.util.List;

/**
 * Reply data of <code>ng_order/details</code>; field names are the reply's JSON keys.
 */
public class NG_OrderDetailsEntity implements Serializable {
    private String shop_phone;
    /**
     * status is an int code, and the reply defines its meaning. A missing key leaves it 0.
     */
    private int status;
    /**
     * The shop coordinates are strings and must be parsed before use on a map.
     */
    private String shopLatitude;
    private String shopLongitude;
    private String msg;
    private String shop_address;
    /**
     * self_take_time and order_time are longs; their unit is whatever the reply sends.
     */
    private long self_take_time;
    private String shop_name;
    /**
     * goodList and discountsAmount are null when the reply omits them.
     */
    private List<GoodListBean> goodList;
    private List<DiscountsAmount> discountsAmount;
    private String orderNumber;
    private long order_time;
    private String nv_payee;
    /**
     * payMoney and discount stay strings, so any sum needs a parse first.
     */
    private String payMoney;
    private String discount;

    public String getShop_phone() {
        return shop_phone;
    }

    public int getStatus() {
        return status;
    }

    public String getShopLatitude() {
        return shopLatitude;
    }

    public String getShopLongitude() {
        return shopLongitude;
    }

    public String getMsg() {
        return msg;
    }

    public String getShop_address() {
        return shop_address;
    }

    public long getSelf_take_time() {
        return self_take_time;
    }

    public String getShop_name() {
        return shop_name;
    }

    public List<GoodListBean> getGoodList() {
        return goodList;
    }

    public List<DiscountsAmount> getDiscountsAmount() {
        return discountsAmount;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public long getOrder_time() {
        return order_time;
    }

    public String getNv_payee() {
        return nv_payee;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getDiscount() {
        return discount;
    }

    /**
     * One goods line of the order. isPrescription and itemType are int codes.
     */
    public static class GoodListBean implements Serializable {
        private String pic;
        private int isPrescription;
        private String goods_name;
        private String goods_number;
        private String goods_price;
        private String goods_id;
        /**
         * itemType and the five fields after it have setters, so they can be changed after
         * loading.
         */
        private int itemType;
        /**
         * activeId, eventTypeId, tag, dsc and amount use the same names as DiscountsAmount's
         * fields, so a discount entry's values can be copied onto a line.
         */
        private String activeId;
        private String tag;
        private String dsc;
        private int eventTypeId;
        /**
         * Goods already put in place of this line, each with its own name, count, price, image and
         * id.
         */
        private List<AlreadyReplaceGoods> alreadyReplaceGoods;
        private String amount;

        public String getPic() {
            return pic;
        }

        public int getIsPrescription() {
            return isPrescription;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getActiveId() {
            return activeId;
        }

        public void setActiveId(String activeId) {
            this.activeId = activeId;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getDsc() {
            return dsc;
        }

        public void setDsc(String dsc) {
            this.dsc = dsc;
        }

        public int getEventTypeId() {
            return eventTypeId;
        }

        public void setEventTypeId(int eventTypeId) {
            this.eventTypeId = eventTypeId;
        }

        public List<AlreadyReplaceGoods> getAlreadyReplaceGoods() {
            return alreadyReplaceGoods;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }

    /**
     * A goods line that replaced an ordered item, in the same string form as the parent line.
     */
    public static class AlreadyReplaceGoods implements Serializable {
        private String goods_name;
        private String goods_number;
        private String goods_price;
        private String pic;
        private String goods_id;

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getPic() {
            return pic;
        }

        public String getGoods_id() {
            return goods_id;
        }
    }

    /**
     * One discount entry: activity id, event type code, tag, description and amount as a string.
     */
    public static class DiscountsAmount implements Serializable {
        private String activeId;
        private int eventTypeId;
        private String tag;
        private String dsc;
        private String amount;

        public String getActiveId() {
            return activeId;
        }

        public int getEventTypeId() {
            return eventTypeId;
        }

        public String getTag() {
            return tag;
        }

        public String getDsc() {
            return dsc;
        }

        public String getAmount() {
            return amount;
        }
    }
}
