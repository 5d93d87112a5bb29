/*
 * Presenter that runs DetectionMode.audit through the base class's $subScriber and reports the
 * outcome to IdetectionView.audit. On success it passes the result, and on failure it passes an
 * empty string, so the view gets a call in both cases.
 */
package com.GarsaFen.vc.ui.mainactivity.detection;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

public class DetectionPresenter extends MartianPersenter<IdetectionView, DetectionMode> {
    public DetectionPresenter(IdetectionView iView) {
        super(iView);
    }

    public void audit() {
        $subScriber(model.audit(), new HttpSubscriber2<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the view still receives audit, with "" in place of a result, so it
                // can continue along the same path as on success.
                if (iView != null) {
                    iView.audit("");
                }
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                if (iView != null) {
                    iView.audit(o);
                }
            }
        });
    }

    @Override

    protected DetectionMode createModel() {
        return new DetectionMode();
    }
}
