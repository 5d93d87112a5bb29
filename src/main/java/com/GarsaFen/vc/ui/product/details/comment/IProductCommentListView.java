/*
 * Declares the view callback that receives one page of comments for a product.
 */
package com.GarsaFen.vc.ui.product.details.comment;

import com.GarsaFen.vc.ui.product.details.ProductDetailsEntity;
import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface IProductCommentListView extends IView2 {
    void getProductDetails(List<ProductDetailsEntity.GoodsItemComment.GoodsItemCommentItem> pr);
}
