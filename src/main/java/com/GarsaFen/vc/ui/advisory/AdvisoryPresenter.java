/*
 * Turns advisory list requests into view updates for any IAdvisoryView. Each method subscribes to
 * one AdvisoryModel request and hands the view either the returned list or, on any error, an empty
 * list. The view therefore needs only one handler for both outcomes.
 */
package com.GarsaFen.vc.ui.advisory;

import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.ArrayList;
import java.util.List;

public class AdvisoryPresenter extends MartianPersenter<IAdvisoryView, AdvisoryModel> {


    public AdvisoryPresenter(IAdvisoryView iView) {
        super(iView);
    }

    /**
     * Used for the B2C listing; requestAdvisoryListPresenter below serves the plain listing and
     * the search screen.
     */
    public void requestAdvisoryListB2CPresenter(String key, int pageindex) {
        $subScriber(model.requestAdvisoryB2CSearchModel(key, pageindex), new HttpSubscriber2<List<AdvisoryItemEntity>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An empty list lets the view stop its refresh indicators and disable load-more
                // exactly as it does for a short last page.
                iView.getAdvisoryListView(new ArrayList<AdvisoryItemEntity>());
            }

            @Override
            public void onNext(List<AdvisoryItemEntity> data) {
                super.onNext(data);
                iView.getAdvisoryListView(data);
            }
        });
    }

    public void requestAdvisoryListPresenter(String key, int pageindex) {
        $subScriber(model.requestAdvisorySearchModel(key, pageindex), new HttpSubscriber2<List<AdvisoryItemEntity>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iView.getAdvisoryListView(new ArrayList<AdvisoryItemEntity>());
            }

            @Override
            public void onNext(List<AdvisoryItemEntity> data) {
                super.onNext(data);
                iView.getAdvisoryListView(data);
            }
        });
    }

    @Override
    protected AdvisoryModel createModel() {
        return new AdvisoryModel();
    }


}
