/*
 * Turns product detail screen requests into parameter maps, subscribes to the matching
 * ProductDetailMode Observables and hands the results to ProductDetailView. Loading details also
 * starts the compose request and the first comment page at once, without waiting for the detail
 * response. Every view callback first checks iView for null. The cart count goes out on the
 * EventBus instead of to the view.
 */
package com.GarsaFen.vc.ui.activitys.detail;

import android.text.TextUtils;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.ui.product.details.ProductCartNumBean;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

class ProductDetailPresenter extends MartianPersenter<ProductDetailView, ProductDetailMode> {
    ProductDetailPresenter(ProductDetailView iView) {
        super(iView);
    }

    @Override
    protected ProductDetailMode createModel() {
        return new ProductDetailMode();
    }

    /**
     * 获取商品详情
     */
    public void getGoodsDetail(String goodsId, String barcode, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("type", type);
        // An empty or null barcode leaves the key out rather than sending an empty value.
        if (!TextUtils.isEmpty(barcode)) {
            map.put("barcode", barcode);
        }
        $subScriber(model.getGoodsDetail(map), new HttpSubscriber2<ProductDetailBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (iView != null) {
                    // The Throwable's message comes from the server msg and can be null, so it is
                    // mapped to an empty string before reaching the view.
                    iView.sendGoodsError(e.getMessage() == null ? "" : e.getMessage());
                }
            }

            @Override
            public void onNext(ProductDetailBean productDetailBean) {
                if (iView != null) {
                    iView.sendGoodsBean(productDetailBean);
                }
            }
        });

        // These two requests start right after the detail subscription and run in parallel with
        // it. The barcode is passed on as goodsCode, and the comment call loads page 1 at index 0
        // with no label and isAll true.
        this.getGoodsDetailCompose(goodsId, barcode);
        this.getGoodsComment(goodsId, barcode, 0, "", 1, true);
    }

    public void getGoodsDetailCompose(String goodsId, String goodsCode) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        if (!TextUtils.isEmpty(goodsCode)) {
            map.put("goodsCode", goodsCode);
        }
        $subScriber(model.getGoodsDetailCompose(map), new HttpSubscriber2<ProductDetailComposeBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ProductDetailComposeBean productDetailBean) {
                if (iView != null) {
                    iView.sendGoodsCompose(productDetailBean);
                }
            }
        });
    }

    /**
     * 获取商品评论
     */
    public void getGoodsComment(String goodsId, String goodsCode, final int index, String lable, int pageindex, final boolean isAll) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(goodsCode)) {
            map.put("goodsCode", goodsCode);
        }
        map.put("goodsId", goodsId);
        // The label "全部" is sent as an empty string, so it and an empty label give the same
        // request; a null label stays null.
        map.put("label", TextUtils.equals("全部", lable) ? "" : lable);
        map.put("longitude", CApp.longitude);
        map.put("latitude", CApp.latitude);
        // pageindex is sent as a decimal string, for example 2 becomes "2"; index and isAll are
        // not sent but are handed back to the view with the result.
        map.put("pageindex", "" + pageindex);
        $subScriber(model.getGoodsComment(map), new HttpSubscriber2<ProductCommentBean>() {
            @Override
            public void onError(Throwable e) {
                // This override does not call super.onError, so only the view's comment error
                // handler reacts.
                if (iView != null) {
                    iView.sendGoodsCommentError();
                }
            }

            @Override
            public void onNext(ProductCommentBean productCommentBean) {
                if (iView != null) {
                    iView.sendGoodsCommentBean(productCommentBean, index, isAll);
                }
            }
        });
    }

    /**
     * 收藏商品
     */
    public void requestProductCollectionPresenter(String productId, final String type) {
        Map<String, String> map = new HashMap<>();
        map.put("productid", productId);
        map.put("type", type);
        $subScriber(model.delCollectRequestModel(map), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object baseBean) {
                super.onNext(baseBean);
                if (iView != null) {
                    // type is echoed back so the view can tell which action in the request
                    // succeeded.
                    iView.respCollectProduct(type);
                }
            }
        });
    }

    /**
     * 优惠卷
     */
    public void getCouponsPresenter(String commodityID, final String couponsID, final int clickIndex) {
        $subScriber(model.getCouponsMode(commodityID, couponsID), new HttpSubscriber2<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object object) {
                super.onNext(object);
                if (iView != null) {
                    // couponsID and clickIndex are captured so the view can mark the coupon at the
                    // clicked position.
                    iView.getCouponsView(couponsID, clickIndex);
                }
            }
        });
    }

    /**
     * 获取购物车商品数量
     */
    public void getCartNum() {
        $subScriber(model.getCartNum(), new HttpSubscriber2<ProductCartNumBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ProductCartNumBean productCartNumBean) {
                // The count is posted on the default EventBus rather than to iView, so any
                // registered subscriber for ProductCartNumBean receives it.
                EventBus.getDefault().post(productCartNumBean);
            }
        });
    }
}
