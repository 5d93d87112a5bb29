package com.GarsaFen.vc.ui.mine.order.list;

import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.GoodsListBean;

import java.util.List;

/**
 * Reply of cart/AddtoShoppingCart when an order is bought again: the goods that can't be added at
 * the ordered quantity (stock or purchase limits). Empty when everything was added.
 */
public class BuyAgain {
    private List<GoodsListBean> goodsList;

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }
}
