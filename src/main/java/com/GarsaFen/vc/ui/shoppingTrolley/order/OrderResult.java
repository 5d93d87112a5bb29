package com.GarsaFen.vc.ui.shoppingTrolley.order;

import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.GoodsListBean;

import java.util.List;

/**
 * Reply of place_an_order/submitOrder and b2c_order/submitOrder. An order was made when orderID is
 * set and not "0"; otherwise goodsList holds the goods that need adjusting and missGiftMsg the
 * server's message.
 */
public class OrderResult {

    private String orderID;
    private List<GoodsListBean> goodsList;
    private String missGiftMsg;

    public String getOrderID() {
        return orderID;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public String getMissGiftMsg() {
        return missGiftMsg;
    }
}
