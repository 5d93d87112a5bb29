/*
 * Declares the callbacks a presenter invokes on the cart screen's view: two pass a
 * ShoppingTrolleyEntity, one passes the recommended products, and the remaining six take no
 * arguments.
 */
package com.GarsaFen.vc.ui.mainfragment.shoppingTrolley;

import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface IShoppingTrolleyActView extends IView2 {

    void cartListView(ShoppingTrolleyEntity ShoppingTrolleyEntityBean);//购物车列表

    void getResRecommndView(List<RecommendDIY.Recommend> mRecommendList);//推荐商品

    void compileCommodityQuantityView();//编辑购物车商品数量

    void deleteCommodity();//删除商品

    void selectCartState();//设置选中状态服务器数据接收

    void changeToCart();//添加购物车

    void btoccartList(ShoppingTrolleyEntity resCartBean);//购物车购买商品列表

    void updateReplaceGoods();//更新替换商品

    void AddtoShoppingCart();//提交购物车添加商品
}
