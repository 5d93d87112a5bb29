/*
 * Callbacks the product detail presenter uses to deliver detail, compose, comment, collect and
 * coupon results or errors to the screen.
 */
package com.GarsaFen.vc.ui.activitys.detail;

import com.GarsaFen.vc.ui.product.details.ProductCartNumBean;
import com.lorriria.lib.mvp.IView2;

/**
 * 商品详情
 */
public interface ProductDetailView extends IView2 {
    void sendGoodsError(String error);

    /**
     * 更新详情
     */
    void sendGoodsBean(ProductDetailBean goodsDetailBean);

    void sendGoodsCompose(ProductDetailComposeBean goodsDetailBean);

    /**
     * 商品评论获取失败
     */
    void sendGoodsCommentError();

    /**
     * index and isAll are the values the presenter was given for the comment request, returned
     * unchanged.
     */
    void sendGoodsCommentBean(ProductCommentBean commentBean, int index, boolean isAll);

    /**
     * 收藏商品
     */
    void respCollectProduct(String items);

    /**
     * 添加优惠卷
     */
    void getCouponsView(String bean, int clickItem);

    void showCartNum(ProductCartNumBean productCartNumBean);

}
