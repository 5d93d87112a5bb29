/*
 * Presenter for the combined-order list. combineOrderList puts the single cp_id parameter into a
 * map, asks the model for its Observable and subscribes to it through $subScriber with an
 * HttpSubscriber2. A successful list is handed to ICombineOrderListView.combineOrderList; a
 * failure goes only to the base subscriber, so the view gets no callback for it.
 */
package com.GarsaFen.vc.ui.mine.order;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CombineOrderListPresenter extends MartianPersenter<ICombineOrderListView, CombineOrderListModel> {

    public CombineOrderListPresenter(ICombineOrderListView iView) {
        super(iView);
    }

    @Override
    protected CombineOrderListModel createModel() {
        return new CombineOrderListModel();
    }

    public void combineOrderList(String cp_id, boolean isCache){
        Map<String, String> params = new HashMap<>();
        params.put("cp_id", cp_id);
        $subScriber(model.combineOrderList(params, isCache), new HttpSubscriber2<List<CombineOrderListEntity>>(){
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(List<CombineOrderListEntity> combineOrderListEntities) {
                super.onNext(combineOrderListEntities);
                // Delivery is skipped when iView is null, so the result is dropped instead of
                // throwing.
                if (iView != null){
                    iView.combineOrderList(combineOrderListEntities);
                }
            }
        });
    }
}
