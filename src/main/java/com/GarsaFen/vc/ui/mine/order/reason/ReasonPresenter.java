/*
 * Loads cancel reasons through ReasonModel and hands them to the view, keeping a loading indicator
 * up for the duration of the request.
 */
package com.GarsaFen.vc.ui.mine.order.reason;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.ArrayList;
import java.util.List;

public class ReasonPresenter extends MartianPersenter<IReasonView,ReasonModel> {

    /**
     * 请在这里初始化M层
     */
    @Override
    protected ReasonModel createModel() {
        return new ReasonModel();
    }

    /**
     * 初始化p层
     * @param iView
     */
    public ReasonPresenter(IReasonView iView) {
        super(iView);
    }

    /**
     * status is forwarded unchanged as the view's position argument, along with order_id and
     * order_type.
     */
    public void cancelListPresenter(final String order_id,final String order_type,final int status){
        iView.showLoading();
        $subScriber(model.cancelListModel(), new HttpSubscriber2<List<ReasonEntity>>() {


            @Override public void onError(Throwable e) {
                super.onError(e);
                // On failure the view is still called, with an empty list and the same order
                // values, so both outcomes reach cancelListView before loading is dismissed.
                iView.cancelListView(new ArrayList<ReasonEntity>(),order_id,order_type,status);
                iView.dismissLoading();
            }

            @Override
            public void onNext(List<ReasonEntity> listEntity) {
                super.onNext(listEntity);

                iView.cancelListView(listEntity,order_id,order_type,status);
                iView.dismissLoading();
            }
        });
    }
}
