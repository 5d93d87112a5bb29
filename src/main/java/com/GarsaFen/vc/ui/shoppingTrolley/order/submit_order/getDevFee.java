/*
 * Holds a fee entry's title, quantity and shipping id as strings, filled by the only constructor
 * and changeable through setters. With no no-argument constructor, each instance must be created
 * with all three values.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order;

public class getDevFee {

    private String title;
    private String quantity;
    private String shipping_id;

    public getDevFee(String title, String quantity, String shipping_id) {
        this.title = title;
        this.quantity = quantity;
        this.shipping_id = shipping_id;
    }

    /**
     * quantity is text, not a number, so any arithmetic on it needs parsing by the caller.
     */
    public String getQuantity() {
        return quantity;
    }

    public String getShipping_id() {
        return shipping_id;
    }

    public String getTitle() {
        return title;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setShipping_id(String shipping_id) {
        this.shipping_id = shipping_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
