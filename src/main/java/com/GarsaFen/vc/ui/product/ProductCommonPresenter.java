/*
 * Presenter that joins ProductCommonModel to an IProductCommonView. createModel supplies the
 * instance read through the inherited model field, and each search request subscribes to that
 * model's Observable through $subScriber and hands each emitted list to the view.
 */
package com.GarsaFen.vc.ui.product;

import com.GarsaFen.vc.ui.product.entitiy.ResProductSreachEntity;
import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.List;
import java.util.Map;

public class ProductCommonPresenter extends MartianPersenter<IProductCommonView, ProductCommonModel> {
    public ProductCommonPresenter(IProductCommonView iView) {
        super(iView);
    }
    @Override
    protected ProductCommonModel createModel() {
        return new ProductCommonModel();
    }
    public void requestShowProductBySearchPresenter(Map<String, String> maps) {
        $subScriber(model.showProductBySearchModel(maps), new HttpSubscriber2<List<ResProductSreachEntity>>() {
            @Override
            public void onNext(List<ResProductSreachEntity> inviteEntity) {
                // Lets HttpSubscriber2 handle the result first, then passes the same list to the
                // view.
                super.onNext(inviteEntity);
                iView.showProductBySearchView(inviteEntity);
            }
        });
    }
}
