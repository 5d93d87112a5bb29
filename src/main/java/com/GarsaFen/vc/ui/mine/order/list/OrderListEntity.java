/*
 * Holds one order from the order list reply, with its goods lines nested as ListBean rows. Apart
 * from showTS, every field has only a getter, so each keeps whatever the parser wrote into it. No
 * field has an initial value, so an unfilled reference stays null and an unfilled int stays 0.
 */
package com.GarsaFen.vc.ui.mine.order.list;

import java.util.List;

/**
 * One order of the order list (order/list). order_type is "O2O" or "B2C"; showTS is set by the
 * list screen on the last row of a short page, not sent by the server.
 */
public class OrderListEntity {
    private String order_id;
    private String order_type;
    private String shop_name;
    /**
     * Status codes come as plain ints, and this class gives them no meaning; cancel_status is kept
     * apart from status.
     */
    private int status;
    private int cancel_status;
    private String coupons_msg;
    private int cp_id;
    /**
     * Amounts are kept as text, so any arithmetic on them needs a parse first.
     */
    private String discount_all;
    private String total;
    private String money;
    private int goodsNum;
    /**
     * Has no default list, so it is null unless the reply filled it.
     */
    private List<ListBean> list;
    /**
     * Not part of the reply and has no initial value, so it is false until setShowTS is called.
     */
    private boolean showTS;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getShop_name() {
        return shop_name;
    }

    public int getStatus() {
        return status;
    }

    public int getCancel_status() {
        return cancel_status;
    }

    public String getCoupons_msg() {
        return coupons_msg;
    }

    public int getCp_id() {
        return cp_id;
    }

    public String getDiscount_all() {
        return discount_all;
    }

    public String getTotal() {
        return total;
    }

    public String getMoney() {
        return money;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public boolean isShowTS() {
        return showTS;
    }

    public void setShowTS(boolean showTS) {
        this.showTS = showTS;
    }

    /**
     * One goods line of the order; goodsID is empty for goods that can only be bought in a store.
     */
    public static class ListBean {
        private String goodsID;
        private String goods_name;
        /**
         * The quantity ordered of this goods line, as an int.
         */
        private int goods_number;
        /**
         * Both prices are strings, so they are shown exactly as the server formatted them.
         */
        private String goods_price;
        private String market_price;
        private String pic;
        private String type;
        private String factory;
        private String symptom;
        /**
         * An int flag; this class attaches no meaning to its values.
         */
        private int isPrescription;
        private int goods_type;
        private int eventTypeId;

        public String getGoodsID() {
            return goodsID;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getGoods_number() {
            return goods_number;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getPic() {
            return pic;
        }

        public String getType() {
            return type;
        }

        public String getFactory() {
            return factory;
        }

        public String getSymptom() {
            return symptom;
        }

        public int getIsPrescription() {
            return isPrescription;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public int getEventTypeId() {
            return eventTypeId;
        }
    }
}
