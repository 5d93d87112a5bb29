/*
 * View callbacks that each receive one page of registrations or paid orders for display.
 */
package com.GarsaFen.vc.ui.mine.generalize.shopowner;

import com.lorriria.lib.mvp.IView2;

public interface IShopownerlView extends IView2 {
    void myStoreExtensionMobile(ShopownerEntity entity);
    void storeRegisterOrders(ShopownerEntity entity);
}
