package com.GarsaFen.vc.ui.mainfragment.shoppingTrolley;

/** EventBus event carrying the number of goods in the shopping cart. */
public class ShoppingTrolleyNum {
    private int num;

    public int getNum() {
        return num;
    }
}
