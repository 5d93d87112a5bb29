/*
 * One selectable cancel reason: display name, id and a selection flag.
 */
package com.GarsaFen.vc.ui.mine.order.reason;

public class ReasonEntity {

    public String name;
    public String id;
    public boolean isSelect;
}
