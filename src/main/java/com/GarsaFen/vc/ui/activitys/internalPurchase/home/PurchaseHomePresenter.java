/*
 * Drives the purchase home screen. Each public method starts one model request through the base
 * class's $subScriber and forwards the result to a matching PurchaseHomeView callback. Four
 * loaders report failure through sendError with a different flag: banner 1, ads 2, discount 3,
 * recommend 4. The view therefore knows which section failed. The model is created through
 * createModel.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.home;

import com.GarsaFen.vc.ui.mainfragment.home.entity.AdCommonEntity;
import com.GarsaFen.vc.ui.search.entity.SearchRecommondContentEntity;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseHomePresenter extends MartianPersenter<PurchaseHomeView,PurchaseHomeModel> {
    public PurchaseHomePresenter(PurchaseHomeView iView) {
        super(iView);
    }

    /**
     * listImageEntity is sent as commodityInfo and token as type. The names do not match the keys,
     * so check the call site before changing either value.
     */
    public void AddtoShoppingCartPresenter(String listImageEntity, String token){
        Map<String,String> params = new HashMap<>();
        params.put("commodityInfo",listImageEntity);
        params.put("type",token);
        // There is no onError override, so a failed add gives no sendError callback. Only the base
        // subscriber's default handling runs.
        $subScriber(model.cartAddToShoppingCarModel(params), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object o) {
                // The view can be detached before the response arrives, so each callback checks
                // iView before using it.
                if(PurchaseHomePresenter.this.iView != null){
                    iView.AddtoShoppingCart();
                }
            }
        });
    }


    @Override
    protected PurchaseHomeModel createModel() {
        return new PurchaseHomeModel();
    }

    public void getSearchWords(){
        $subScriber(model.ngSearchHistory(), new HttpSubscriber2<SearchRecommondContentEntity>() {
            @Override
            public void onNext(SearchRecommondContentEntity o) {
                // This is the only success handler that also calls the base onNext, so any default
                // behavior it has runs for search words only.
                super.onNext(o);
                iView.getSearchKeyWords(o);
            }
        });
    }

    public void ngHomeAds() {
        $subScriber(model.ngHomeAds(), new HttpSubscriber2<List<AdCommonEntity>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (PurchaseHomePresenter.this.iView != null) {
                    // Flag 2 marks the ads request. For example, a failed ads call leaves the
                    // banner, discount and recommend sections free to show their own data.
                    iView.sendError(2);
                }
            }

            @Override
            public void onNext(List<AdCommonEntity> purchaseHomeBannerBean) {
                if (PurchaseHomePresenter.this.iView != null) {
                    iView.ngHomeAds(purchaseHomeBannerBean);
                }
            }
        });
    }

    public void ngHomeBanner() {
        $subScriber(model.ngHomeBanner(), new HttpSubscriber2<PurchaseHomeBannerBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (PurchaseHomePresenter.this.iView != null) {
                    iView.sendError(1);
                }
            }

            @Override
            public void onNext(PurchaseHomeBannerBean purchaseHomeBannerBean) {
                if (PurchaseHomePresenter.this.iView != null) {
                    iView.sendHomeBanner(purchaseHomeBannerBean);
                }
            }
        });
    }

    public void ngHomeDiscount() {
        $subScriber(model.ngHomeDiscount(), new HttpSubscriber2<List<PurchaseHomeDiscountBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (PurchaseHomePresenter.this.iView != null) {
                    iView.sendError(3);
                }
            }

            @Override
            public void onNext(List<PurchaseHomeDiscountBean> purchaseHomeBannerBean) {
                if (PurchaseHomePresenter.this.iView != null) {
                    iView.ngHomeDiscount(purchaseHomeBannerBean);
                }
            }
        });
    }

    public void ngHomeRecommend() {
        Map<String, String> map = new HashMap<>();
        // Fixed request type. Changing it changes which recommended goods the server returns, and
        // every call sends the same value.
        map.put("type", "3");
        $subScriber(model.ngHomeRecommend(map), new HttpSubscriber2<List<PurchaseHomeRecommendBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (PurchaseHomePresenter.this.iView != null) {
                    iView.sendError(4);
                }
            }

            @Override
            public void onNext(List<PurchaseHomeRecommendBean> purchaseHomeBannerBean) {
                if (PurchaseHomePresenter.this.iView != null) {
                    iView.ngHomeRecommend(purchaseHomeBannerBean);
                }
            }
        });
    }
}
