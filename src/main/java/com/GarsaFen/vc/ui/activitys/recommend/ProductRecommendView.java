/*
 * Lets the presenter hand the activity either a loaded recommendation list or a load failure.
 */
package com.GarsaFen.vc.ui.activitys.recommend;

import com.GarsaFen.vc.ui.product.entitiy.ProductListBean;
import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface ProductRecommendView extends IView2 {
    void sendRecommendError();

    void sendRecommendList(List<ProductListBean.GoodsBean> itemBeans);
}
