/*
 * Connects ProductListSpinkModel to an ISpinkListShowView. Each method subscribes to a model
 * Observable with an HttpSubscriber2 and passes the result to the view.
 * requestProductListSpinkPresenter feeds SpinkShowView; getProductSpinkList feeds showSpinkList.
 */
package com.GarsaFen.vc.ui.product;

import com.GarsaFen.vc.ui.product.entitiy.SpinkListShow;
import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.List;
import java.util.Map;

public class ProductListSpinkPresenter extends MartianPersenter<ISpinkListShowView, ProductListSpinkModel> {

    public ProductListSpinkPresenter(ISpinkListShowView iView) {
        super(iView);
    }

    public void getProductSpinkList(Map<String, String> map) {
        model.getProductSpinkList(map).subscribe(new HttpSubscriber2<SpikeListBean>() {
            @Override
            public void onNext(SpikeListBean spikeList) {
               // Only delivers the result while a view is attached.
               if(iView!=null){
                   iView.showSpinkList(spikeList);
               }
            }
        });
    }

    @Override
    protected ProductListSpinkModel createModel() {
        return new ProductListSpinkModel();
    }

    public void requestProductListSpinkPresenter() {
        model.getProductListSpinkModel().subscribe(new HttpSubscriber2<List<SpinkListShow>>() {
            @Override
            public void onNext(List<SpinkListShow> spinkListShows) {
                // Runs HttpSubscriber2's own onNext before handing the list to the view.
                super.onNext(spinkListShows);
                iView.SpinkShowView(spinkListShows);
            }
        });
    }
}
