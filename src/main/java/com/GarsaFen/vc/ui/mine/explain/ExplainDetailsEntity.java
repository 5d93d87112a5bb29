/*
 * Read-only holder for one points-exchange order and its goods. There are no setters, so every
 * value comes from parsing; absent keys read as null, or as 0 for status and order_time.
 */
package com.GarsaFen.vc.ui.mine.explain;

import java.util.List;

/**
 * A points-exchange order in detail (order/integralOrderDetails); order_time is in seconds.
 */
public class ExplainDetailsEntity {
    private int status;
    private String orderNumber;
    /**
     * Multiply by 1000 in long arithmetic before passing it to a Date or formatter that takes
     * milliseconds, because today's stamps times 1000 overflow an int.
     */
    private long order_time;
    /**
     * Money, prices and counts are strings; parse them before doing any arithmetic.
     */
    private String payMoney;
    private String delivery;
    private String real_name;
    private String mobile;
    private String street;
    private String address;
    private List<GoodListBean> goodList;

    public int getStatus() {
        return status;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public long getOrder_time() {
        return order_time;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getDelivery() {
        return delivery;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Null when the reply has no goodList; check before iterating.
     */
    public List<GoodListBean> getGoodList() {
        return goodList;
    }

    public static class GoodListBean {
        private String goodsID;
        private String pic;
        private String goods_name;
        private String goods_price;
        private String goods_number;

        public String getGoodsID() {
            return goodsID;
        }

        public String getPic() {
            return pic;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_number() {
            return goods_number;
        }
    }
}
