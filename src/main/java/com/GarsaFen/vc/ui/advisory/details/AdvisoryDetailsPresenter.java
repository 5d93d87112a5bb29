/*
 * Connects the advisory details view to its model. Each request method subscribes to a model
 * Observable through $subScriber and hands the outcome to the view's single callback. On failure
 * the view receives a new, empty entity rather than an error, so the view must cope with every
 * field being null.
 */
package com.GarsaFen.vc.ui.advisory.details;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

public class AdvisoryDetailsPresenter extends MartianPersenter<IAdvisoryDetailsView, AdvisoryDetailsModel> {
    public AdvisoryDetailsPresenter(IAdvisoryDetailsView iView) {
        super(iView);
    }

    /**
     * Uses the express-mall variant of the details request, with the id passed straight into the
     * request map.
     */
    public void requestAdvisoryB2CListPresenter(String id) {
        $subScriber(model.requestAdvisoryB2CSearchModel(id), new HttpSubscriber2<AdvisoryIDetailsEntity>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // A fresh entity has every field null, including list, and this is what the view
                // gets after any failure.
                iView.getAdvisoryDetailsView(new AdvisoryIDetailsEntity());
            }

            @Override
            public void onNext(AdvisoryIDetailsEntity advisoryListEntities) {
                super.onNext(advisoryListEntities);
                iView.getAdvisoryDetailsView(advisoryListEntities);
            }
        });
    }

    /**
     * Same handling as the method above, but with the plain details request.
     */
    public void requestAdvisoryListPresenter(String id) {
        $subScriber(model.requestAdvisorySearchModel(id), new HttpSubscriber2<AdvisoryIDetailsEntity>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                iView.getAdvisoryDetailsView(new AdvisoryIDetailsEntity());
            }

            @Override
            public void onNext(AdvisoryIDetailsEntity advisoryListEntities) {
                super.onNext(advisoryListEntities);
                iView.getAdvisoryDetailsView(advisoryListEntities);
            }
        });
    }

    @Override
    protected AdvisoryDetailsModel createModel() {
        return new AdvisoryDetailsModel();
    }
}
