package com.GarsaFen.vc.ui.product.entitiy;

/** Whether one flash-sale tab (state 1 now, 2 soon, 3 tomorrow) is shown ("1") or not. */
public class SpinkListShow {
    public String state;
    public String show;
}
