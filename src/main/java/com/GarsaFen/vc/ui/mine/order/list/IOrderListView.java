/*
 * Declares the callbacks an order-list screen receives: the loaded list with a count, results of
 * cancel, delete, receipt and after-sale actions, and the data for re-adding an order's goods to
 * the cart.
 */
package com.GarsaFen.vc.ui.mine.order.list;

import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.lorriria.lib.mvp.IView;

import java.util.List;

public interface IOrderListView extends IView {
    /**
     * @ desc 订单列表view
     **/
    void listView(List<OrderListEntity> entityList,int num);


    /**
     * @ desc 取消订单view
     **/
    void cancelView();

    /**
     * @ desc 删除订单view
     **/
    void deleteOrderView();

    /**
     * @ desc 确认收货view
     **/
    void receiveView();

    /**
     * @ desc 取消售后view
     **/
    void cancelAftersale();

    /**
     * @ desc 再来取单view
     **/
    void AddtoShoppingCart(BuyAgain buyAgain, List<commodityInfo> cartList, String orderId);
}
