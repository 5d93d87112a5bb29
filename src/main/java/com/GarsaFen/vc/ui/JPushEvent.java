/*
 * A plain holder pairing a type string with an order ID.
 */
package com.GarsaFen.vc.ui;

public class JPushEvent {
    public String type;
    public String orderID;
}
