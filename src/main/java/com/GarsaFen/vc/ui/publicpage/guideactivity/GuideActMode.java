/*
 * Model for the guide screen. It wraps the callback-based guide config request from GuideService
 * in an RxJava Observable, which the presenter subscribes to.
 */
package com.GarsaFen.vc.ui.publicpage.guideactivity;

import com.GarsaFen.vc.api.publicpage.guide.GuideService;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;

public class GuideActMode implements IModel {
    public Observable<GuideEntity> getGuideData() {
        return Observable.create(
                emitter -> GuideService.getGuideConfig(new IHttpCallback<GuideEntity>() {
                    @Override
                    public void onError(int code, String errorMessage) {
                        // tryOnError drops the error when the subscriber is already disposed, so
                        // nothing is thrown. The code and message are joined, e.g. 500 and "busy"
                        // give "500: busy".
                        emitter.tryOnError(new Exception(code + ": " + errorMessage));
                    }

                    @Override
                    public void onNext(GuideEntity guideEntity) {

                    }
                })
        );
    }

}
