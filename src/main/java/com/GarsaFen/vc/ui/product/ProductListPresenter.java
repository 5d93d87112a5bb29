/*
 * Connects the product list view to ProductListModel. Each public method asks the model for an
 * Observable, hands it to $subScriber with an HttpSubscriber2, and passes the result to one
 * IProductListView callback. createModel supplies the ProductListModel that these methods use as
 * model. The sorted fetch and the plain list fetch both report through showProductType. The
 * recommendation requests build their own query maps and read the location from CApp.
 */
package com.GarsaFen.vc.ui.product;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.RecommendDIY;
import com.GarsaFen.vc.ui.product.entitiy.ProductListBean;
import com.GarsaFen.vc.ui.product.entitiy.ResProductSreachEntity;
import com.GarsaFen.vc.ui.product.entitiy.ResRecommondProductSreachEntity;
import com.GarsaFen.vc.ui.product.entitiy.SelectListEntity;
import com.GarsaFen.vc.ui.search.entity.SearchContentNotifyEntity;
import com.GarsaFen.vc.ui.search.entity.SearchRecommondContentEntity;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductListPresenter extends MartianPersenter<IProductListView, ProductListModel> {
    public ProductListPresenter(IProductListView iView) {
        super(iView);
    }

    public void getProductTypePresenter(Map<String, String> params) {
        // Result goes to showProductType, the same view method used by getProductListPresenter.
        $subScriber(model.showProductTypeModel(params), new HttpSubscriber2<ProductListBean>() {
            @Override
            public void onNext(ProductListBean productListBean) {
                iView.showProductType(productListBean);
            }
        });
    }
    public void getProductListPresenter(Map<String, String> params) {
        $subScriber(model.getProductListModel(params), new HttpSubscriber2<ProductListBean>() {
            @Override
            public void onNext(ProductListBean productListBean) {
                iView.showProductType(productListBean);
            }
        });
    }
    public void requestShowProductBySearchPresenter(Map<String, String> params) {
        $subScriber(model.showProductBySearchModel(params), new HttpSubscriber2<List<ResProductSreachEntity>>() {
            @Override
            public void onNext(List<ResProductSreachEntity> responseData) {
                // super.onNext runs before the view is updated; the product-type, product-list and
                // recommendation handlers skip this call.
                super.onNext(responseData);
                iView.showProductBySearchView(responseData);
            }
        });
    }

    public void requesthomeSearchResultPresenter(String keywrod) {
        $subScriber(model.requesthomeSearchResultModel(keywrod), new HttpSubscriber2<List<SearchContentNotifyEntity>>() {
            @Override
            public void onNext(List<SearchContentNotifyEntity> responseData) {
                super.onNext(responseData);
                iView.getHomeSearchResult(responseData);
            }
        });
    }

    /**
     * 清楚历史关键字
     */
    public void requestHomeClearSearchKeywrodsPresenter() {
        // Issues the parameterless POST from the model and hands whatever comes back to
        // respDelSearchKeyWords.
        $subScriber(model.requesthomeClearSearchKeywrodsModel(), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object responseData) {
                super.onNext(responseData);
                iView.respDelSearchKeyWords(responseData);
            }
        });
    }

    @Override
    protected ProductListModel createModel() {
        return new ProductListModel();
    }

    public void requestSearchWordsPresenter() {
        $subScriber(model.requestSearchWordsModel(), new HttpSubscriber2<SearchRecommondContentEntity>() {
            @Override
            public void onNext(SearchRecommondContentEntity responseData) {
                super.onNext(responseData);
                iView.getSearchKeyWords(responseData);
            }
        });
    }

    public void requestRecommdPresenter(String keywords) {
        Map<String, String> parmas = new HashMap<>();
        // Fixed query: recommend=1 and type=3, plus the caller's keywords, which may be null.
        parmas.put("recommend", "1");
        parmas.put("type", "3");
        parmas.put("keywords", keywords);
        $subScriber(model.recommdGoodsModel(parmas), new HttpSubscriber2<List<ResRecommondProductSreachEntity>>() {
            @Override
            public void onNext(List<ResRecommondProductSreachEntity> resRecommondProductSreachEntity) {
            }
        });

    }

    public void requestRecommdPresenter1(boolean flag) {
        Map<String, String> parmas = new HashMap<>();
        // true selects type 3 and false selects type 4; for example,
        // requestRecommdPresenter1(false) sends type=4 with the current CApp latitude and
        // longitude.
        parmas.put("type", flag ? "3" : "4");
        // The coordinates are read from CApp at call time, not captured earlier.
        parmas.put("latitude", CApp.latitude);
        parmas.put("longitude", CApp.longitude);
        $subScriber(model.recommdGoodsModel1(parmas), new HttpSubscriber2<List<RecommendDIY.Recommend>>() {
            @Override
            public void onNext(List<RecommendDIY.Recommend> resRecommondProductSreachEntity) {
                // The list is passed to getResRecommndView unchanged.
                iView.getResRecommndView(resRecommondProductSreachEntity);
            }
        });

    }

    public void requestGetSmallSearchTypePresenter(String smallTypeId, String keyword) {
        $subScriber(model.getSmallSearchTypeModel(smallTypeId, keyword), new HttpSubscriber2<List<SelectListEntity>>() {
            @Override
            public void onNext(List<SelectListEntity> entity) {
                super.onNext(entity);
                iView.getSmallSearchTypeView(entity);
            }
        });

    }

}
