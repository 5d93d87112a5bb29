/*
 * Response fields for the remaining-time request; the HTTP layer fills them.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.pay;

public class OrderPayRemainingTimeEntity {
    public long time;
    public String money;
}
