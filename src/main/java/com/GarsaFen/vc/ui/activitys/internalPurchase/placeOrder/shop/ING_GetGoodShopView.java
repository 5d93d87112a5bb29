package com.GarsaFen.vc.ui.activitys.internalPurchase.placeOrder.shop;

import com.lorriria.lib.mvp.IView2;

import java.util.List;

/**
 * Screen contract for the pickup-store list. Each call delivers one page of results.
 */
public interface ING_GetGoodShopView extends IView2 {
    /**
     * Called once per page. The activity replaces its list on page 1 and appends on later pages.
     */
    void getShop(List<NG_GetGoodShopEntity> list);

    /**
     * Called when a page could not be loaded.
     */
    void getShopError();
}
