/*
 * Carries one discount line as three strings, amount, dsc and tag, through plain accessors;
 * OrderInfoDelivery uses this type both for its discount list and for a single birthday entry.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order;

public class DiscountsAmountBean {

    private String amount;
    private String dsc;
    private String tag;

    public String getAmount() {
        return amount;
    }

    public String getDsc() {
        return dsc;
    }

    public String getTag() {
        return tag;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDsc(String dsc) {
        this.dsc = dsc;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
