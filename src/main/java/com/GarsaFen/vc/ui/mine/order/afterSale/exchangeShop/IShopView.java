/*
 * Callback contract by which the presenter delivers the store list.
 */
package com.GarsaFen.vc.ui.mine.order.afterSale.exchangeShop;

import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface IShopView extends IView2 {
    /**
     * 门店列表
     */
    void exchangeStoresView(List<ShopEntity> list);
}
