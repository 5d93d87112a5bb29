/*
 * Holds one bill row as shown by BillFragment. It keeps the amount text, the creation time as a
 * string that the fragment parses to a long, the order number that is masked for display, and a
 * status code that the withdrawal tab shows as success, pending or failed for 1, 2 or 3.
 */
package com.GarsaFen.vc.ui.mine.generalize.bill;

public class BillEntity {

    private String change_money;
    private String create_time;
    private String order_sn;
    private int status;

    public String getChange_money() {
        return change_money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public int getStatus() {
        return status;
    }

    public void setChange_money(String change_money) {
        this.change_money = change_money;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
