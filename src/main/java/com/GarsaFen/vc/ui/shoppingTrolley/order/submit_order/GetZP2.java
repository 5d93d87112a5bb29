/*
 * Pairs a string key with a GoodsListBean so both travel together; the no-argument constructor
 * leaves both null for setter-based filling, while the two-argument one sets them at once.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order;

public class GetZP2 {

    private String key;
    private GoodsListBean goodsListBean;

    public GetZP2() {
    }

    public GoodsListBean getGoodsListBean() {
        return goodsListBean;
    }

    public String getKey() {
        return key;
    }

    public void setGoodsListBean(GoodsListBean goodsListBean) {
        this.goodsListBean = goodsListBean;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public GetZP2(String key, GoodsListBean goodsListBean) {
        this.key = key;
        this.goodsListBean = goodsListBean;
    }
}
