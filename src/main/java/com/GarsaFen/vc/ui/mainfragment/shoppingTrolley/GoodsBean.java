/*
 * Wraps a list of ShoppingTrolley cart items so the list can be passed around as a single object.
 */
package com.GarsaFen.vc.ui.mainfragment.shoppingTrolley;

import java.util.List;

public class GoodsBean {

    private List<ShoppingTrolleyEntity.ShoppingTrolley> shoppingTrolleyEntities;

    /**
     * Leaves the list null until setShoppingTrolleyEntities is called.
     */
    public GoodsBean(){

    }

    public List<ShoppingTrolleyEntity.ShoppingTrolley> getShoppingTrolleyEntities() {
        return shoppingTrolleyEntities;
    }

    public void setShoppingTrolleyEntities(List<ShoppingTrolleyEntity.ShoppingTrolley> shoppingTrolleyEntities) {
        this.shoppingTrolleyEntities = shoppingTrolleyEntities;
    }

    public GoodsBean(List<ShoppingTrolleyEntity.ShoppingTrolley> shoppingTrolleyEntities) {
        // Keeps the caller's list reference, not a copy.
        this.shoppingTrolleyEntities = shoppingTrolleyEntities;
    }
}
