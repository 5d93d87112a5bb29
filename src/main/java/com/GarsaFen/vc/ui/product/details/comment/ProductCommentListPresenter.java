/*
 * Builds a paged comment query for one product, runs it through the model's Observable and passes
 * each list it emits to the view. The view comes in through the constructor, and createModel
 * supplies the model that is read through the inherited model field.
 */
package com.GarsaFen.vc.ui.product.details.comment;

import com.GarsaFen.vc.ui.product.details.ProductDetailsEntity;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductCommentListPresenter extends MartianPersenter<IProductCommentListView, ProductCommentListModel> {

    public ProductCommentListPresenter(IProductCommentListView iProductCommentListView) {
        super(iProductCommentListView);
    }

    @Override
    protected ProductCommentListModel createModel() {
        return new ProductCommentListModel();
    }

    /**
     * pageIndex is sent as text, so page 2 becomes "2"; the page size is fixed at 10 comments per
     * request.
     */
    public void requestCommentListPresenter(String strGoodsId, int pageIndex) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", strGoodsId);
        map.put("pageindex", pageIndex+"");
        map.put("pagesize", "10");
        $subScriber(model.requestProductCommentListModel(map),new HttpSubscriber2<List<ProductDetailsEntity.GoodsItemComment.GoodsItemCommentItem>>() {
            @Override
            public void onNext(List<ProductDetailsEntity.GoodsItemComment.GoodsItemCommentItem> list) {
                super.onNext(list);
                // Forwards the list to the view only after the base subscriber's own onNext
                // handling has run.
                iView.getProductDetails(list);
            }
        });
    }
}
