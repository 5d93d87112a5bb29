/*
 * Serializable holder that pairs one shop's info with the goods belonging to it in a split order.
 * Java serialization succeeds only if the GetGoodShopEntity and GoodsListBean objects it holds are
 * serializable too.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order;

import com.GarsaFen.vc.ui.shoppingTrolley.order.shop.GetGoodShopEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 拆分订单：店铺信息及其商品列表
 */
public class SeparateListBean implements Serializable {

    private GetGoodShopEntity shop_info;
    private List<GoodsListBean> goods_list;

    public GetGoodShopEntity getShop_info() {
        return shop_info;
    }

    public void setShop_info(GetGoodShopEntity shop_info) {
        this.shop_info = shop_info;
    }

    public List<GoodsListBean> getGoods_list() {
        // Returns the stored list itself rather than a copy, and returns null until a list is set.
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }
}
