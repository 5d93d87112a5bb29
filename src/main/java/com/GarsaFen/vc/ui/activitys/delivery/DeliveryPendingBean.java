/*
 * Holds the parsed pending-delivery reply. The money totals stay strings, as the server formats
 * them, and the order list holds one page. OrderBean is not final: DeliveryAllBean extends it to
 * add a delivered state, so the all-orders screen reuses every order field and getter.
 */
package com.GarsaFen.vc.ui.activitys.delivery;

import java.util.List;

/**
 * distribution/distributionOrderList: the courier's income this month and in all, and one page of
 * the orders still to deliver.
 */
public class DeliveryPendingBean {

    /**
     * Both totals are strings, so any arithmetic on them needs parsing first.
     */
    private String monthMoney;
    private String allMoney;
    private List<OrderBean> order;

    public String getMonthMoney() {
        return monthMoney;
    }

    public String getAllMoney() {
        return allMoney;
    }

    public List<OrderBean> getOrder() {
        return order;
    }

    /**
     * An order to deliver; shipping_time is in seconds, user_position is "lng,lat".
     */
    public static class OrderBean {
        private String id;
        private String number;
        private String order_sn;
        /**
         * Seconds, not milliseconds: DeliveryAllActivity multiplies this by 1000 before making a
         * Date, e.g. 90 becomes 90000 ms.
         */
        private long shipping_time;
        private String order_address;
        private String name;
        private String mobile;
        /**
         * Shown after a ¥ sign as the expected income, exactly as sent.
         */
        private String plan_brokerage;
        private String user_position;

        public String getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public long getShipping_time() {
            return shipping_time;
        }

        public String getOrder_address() {
            return order_address;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPlan_brokerage() {
            return plan_brokerage;
        }

        public String getUser_position() {
            return user_position;
        }
    }
}
