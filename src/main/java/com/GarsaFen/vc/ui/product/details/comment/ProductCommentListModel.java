/*
 * Wraps the callback-style goods-comment API call in an RxJava Observable so that a presenter can
 * subscribe to it.
 */
package com.GarsaFen.vc.ui.product.details.comment;

import com.GarsaFen.vc.api.shop2.ShopApi;
import com.GarsaFen.vc.ui.product.details.ProductDetailsEntity;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

public class ProductCommentListModel implements IModel {
    /**
     * The request is sent only on subscription, and each subscription sends its own request with
     * the given query map.
     */
    public Observable<List<ProductDetailsEntity.GoodsItemComment.GoodsItemCommentItem>> requestProductCommentListModel(Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<List<ProductDetailsEntity.GoodsItemComment.GoodsItemCommentItem>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<ProductDetailsEntity.GoodsItemComment.GoodsItemCommentItem>> subscribe) {
                ShopApi.getGoodsComments(new SimpleHttpCallback<List<ProductDetailsEntity.GoodsItemComment.GoodsItemCommentItem>>() {
                    @Override
                    public void onNext(List<ProductDetailsEntity.GoodsItemComment.GoodsItemCommentItem> productDetailsReturnBean) {
                        // Emits the list but never calls onComplete, so subscribers get the value
                        // while the stream stays open.
                        subscribe.onNext(productDetailsReturnBean);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // The numeric code is dropped and only the description reaches the
                        // subscriber; tryOnError does not throw if the subscriber is already
                        // disposed.
                        subscribe.tryOnError(new Exception(desc));
                    }
                }, map);
            }
        });
    }
}
