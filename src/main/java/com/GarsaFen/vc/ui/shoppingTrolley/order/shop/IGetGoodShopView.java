package com.GarsaFen.vc.ui.shoppingTrolley.order.shop;

import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface IGetGoodShopView extends IView2 {
    /**
     * Receives each page of stores loaded by the presenter.
     */
    void getShop(List<GetGoodShopEntity> list);

    /**
     * Called when a page of stores could not be loaded.
     */
    void getShopError();
}
