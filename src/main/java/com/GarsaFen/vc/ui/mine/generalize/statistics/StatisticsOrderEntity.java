/*
 * Holds one order record, which StatisticsPresenter.registerMember passes to its view as part of a
 * list; each of the six values, the amounts and pay time included, is kept as a String with no
 * parsing or checks.
 */
package com.GarsaFen.vc.ui.mine.generalize.statistics;

public class StatisticsOrderEntity {

    /**
     * Amounts and times are plain text, so any arithmetic or date handling must parse them first,
     * and a field that was never set is returned by its getter as null.
     */
    private String change_money;
    private String distribution_type;
    private String mobile;
    private String money_paid;
    private String order_sn;
    private String pay_time;

    public String getChange_money() {
        return change_money;
    }

    public String getDistribution_type() {
        return distribution_type;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMoney_paid() {
        return money_paid;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setChange_money(String change_money) {
        this.change_money = change_money;
    }

    public void setDistribution_type(String distribution_type) {
        this.distribution_type = distribution_type;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMoney_paid(String money_paid) {
        this.money_paid = money_paid;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }
}
