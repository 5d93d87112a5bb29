/*
 * Holds one page of delivery detail data: the total money for the month and a list of entries,
 * each with brokerage, delivery time, id and order number. All fields are filled through setters.
 * The list may be null, which the activity treats the same as an empty page.
 */
package com.GarsaFen.vc.ui.activitys.delivery.detail;

import java.util.List;

public class DeliveryDetailBean {


    /**
     * Money is kept as text and shown exactly as received after a "¥" sign.
     */
    private String money;
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }


    public static class ListBean {

        private String brokerage;
        /**
         * Timestamp stored as a long and passed as is to DateUtils.formatChineseShortDateTime for
         * display.
         */
        private long delivery_time;
        private String id;
        private String order_sn;

        public String getBrokerage() {
            return brokerage;
        }

        public void setBrokerage(String brokerage) {
            this.brokerage = brokerage;
        }

        public long getDelivery_time() {
            return delivery_time;
        }

        public void setDelivery_time(long delivery_time) {
            this.delivery_time = delivery_time;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }
    }
}
