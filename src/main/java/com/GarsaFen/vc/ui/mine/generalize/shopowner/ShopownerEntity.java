/*
 * Holds one page of results for this screen: a registration count in allNumber with users in
 * allUser, or an order total in allTotal with orders in allOrder. The activity reads only the pair
 * that matches its type. Each row bean carries an isNew flag that the activity sets on the first
 * row of page one to show a badge. The other fields are text that the activity shows as it is.
 */
package com.GarsaFen.vc.ui.mine.generalize.shopowner;

import java.util.List;

public class ShopownerEntity {
    /**
     * Count text put into the 共N条 label for registrations; as a String it is shown without
     * parsing.
     */
    private String allNumber;

    /**
     * Count text for the paid-order label, used the same way as allNumber.
     */
    private String allTotal;

    /**
     * May be null; the activity checks for null before reading it.
     */
    private List<AllOrderBean> allOrder;

    private List<AllUserBean> allUser;

    public String getAllNumber() {
        return allNumber;
    }

    public List<AllOrderBean> getAllOrder() {
        return allOrder;
    }

    public String getAllTotal() {
        return allTotal;
    }

    public List<AllUserBean> getAllUser() {
        return allUser;
    }

    public void setAllNumber(String allNumber) {
        this.allNumber = allNumber;
    }

    public void setAllOrder(List<AllOrderBean> allOrder) {
        this.allOrder = allOrder;
    }

    public void setAllTotal(String allTotal) {
        this.allTotal = allTotal;
    }

    public void setAllUser(List<AllUserBean> allUser) {
        this.allUser = allUser;
    }

    public static class AllOrderBean {
        private String mobile;

        /**
         * The activity's order row does not show money_paid.
         */
        private String money_paid;

        private String name;

        private String order_sn;

        private String pay_time;

        private String trade_mark;

        /**
         * Set by the activity, and only on the first row of page one.
         */
        private boolean isNew;

        public boolean isNew() {
            return isNew;
        }

        public void setNew(boolean aNew) {
            isNew = aNew;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMoney_paid() {
            return money_paid;
        }

        public void setMoney_paid(String money_paid) {
            this.money_paid = money_paid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getTrade_mark() {
            return trade_mark;
        }

        public void setTrade_mark(String trade_mark) {
            this.trade_mark = trade_mark;
        }
    }

    public static class AllUserBean {
        private String mobile;

        private String name;

        private String reg_time;

        private String trade_mark;

        /**
         * Set the same way as the order flag, on the first user of page one.
         */
        private boolean isNew;

        public boolean isNew() {
            return isNew;
        }

        public void setNew(boolean aNew) {
            isNew = aNew;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getReg_time() {
            return reg_time;
        }

        public void setReg_time(String reg_time) {
            this.reg_time = reg_time;
        }

        public String getTrade_mark() {
            return trade_mark;
        }

        public void setTrade_mark(String trade_mark) {
            this.trade_mark = trade_mark;
        }
    }
}
