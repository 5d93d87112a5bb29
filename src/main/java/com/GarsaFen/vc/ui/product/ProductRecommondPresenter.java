/*
 * Connects ProductRecommondModel to an IProductRecommondView: it sends the search map through the
 * model and passes the returned product list to showProductBySearchView.
 */
package com.GarsaFen.vc.ui.product;

import com.GarsaFen.vc.ui.product.entitiy.ResRecommondProductSreachEntity;
import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.List;
import java.util.Map;

public class ProductRecommondPresenter extends MartianPersenter<IProductRecommondView, ProductRecommondModel> {
    public ProductRecommondPresenter(IProductRecommondView iView) {
        super(iView);
    }

    public void requestShowProductBySearchPresenter(Map<String, String> map) {
        // Subscribes through the base class's $subScriber helper rather than calling subscribe
        // directly as ProductListSpinkPresenter does.
        $subScriber(model.showProductBySearchModel(map), new HttpSubscriber2<List<ResRecommondProductSreachEntity>>() {
            @Override
            public void onNext(List<ResRecommondProductSreachEntity> list) {
                // HttpSubscriber2's onNext runs first, then the list goes to the view.
                super.onNext(list);
                iView.showProductBySearchView(list);
            }
        });

    }

    @Override
    protected ProductRecommondModel createModel() {
        return new ProductRecommondModel();
    }
}
