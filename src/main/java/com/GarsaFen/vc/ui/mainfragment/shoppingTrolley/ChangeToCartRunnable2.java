/*
 * When run, calls changeToCart on the ShoppingTrolleyActPresenter found at
 * listener.adapterListener.fragment.presenter with the item's commodity ID and "2", which is the
 * only difference from ChangeToCartRunnable1.
 */
package com.GarsaFen.vc.ui.mainfragment.shoppingTrolley;

class ChangeToCartRunnable2 implements Runnable {
    final ShoppingTrolleyEntity.ShoppingTrolley trolley;
    final  CartClickListener listener;
    ChangeToCartRunnable2(CartClickListener listener, ShoppingTrolleyEntity.ShoppingTrolley trolley) {
        this.listener = listener;
        this.trolley = trolley;
    }

    @Override
    public void run() {
        ((ShoppingTrolleyActPresenter) listener.adapterListener.fragment.presenter).changeToCart(trolley.getCommodityID(),"2");

    }
}
