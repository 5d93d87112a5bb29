/*
 * Builds the paged advisory search requests and wraps the ApiCalls callbacks in Observables. Both
 * methods send the same three parameters and differ only in the endpoint they call. On failure
 * they emit a bare Exception, so the server code and message do not reach subscribers.
 */
package com.GarsaFen.vc.ui.advisory;

import com.GarsaFen.vc.sign.api.ApiCalls;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdvisoryModel implements IModel {


    public Observable<List<AdvisoryItemEntity>> requestAdvisoryB2CSearchModel(String key, int pageindex) {
        // Values go out as strings: key "" with pageindex 2 becomes keywords="", pageindex="2",
        // pagesize="10".
        Map<String, String> map = new HashMap<>();
        map.put("keywords", key);
        map.put("pageindex", pageindex + "");
        // The view layer treats fewer than 10 returned items as the last page, so this size must
        // match that check.
        map.put("pagesize", 10 + "");
        return Observable.create(emitter -> ApiCalls.searchAdvisory(new SimpleHttpCallback<List<AdvisoryItemEntity>>() {
            @Override
            public void onError(int i, String s) {
                // Errors after disposal are skipped, so a cancelled stream raises nothing.
                if (!emitter.isDisposed())
                    emitter.onError(new Exception());
            }

            @Override
            public void onNext(List<AdvisoryItemEntity> data) {
                emitter.onNext(data);
            }
        }, map));

    }

    public Observable<List<AdvisoryItemEntity>> requestAdvisorySearchModel(String key, int pageindex) {
        Map<String, String> map = new HashMap<>();
        map.put("keywords", key);
        map.put("pageindex", pageindex + "");
        map.put("pagesize", 10 + "");
        return Observable.create(emitter -> ApiCalls.searchHomeAdvisory(new SimpleHttpCallback<List<AdvisoryItemEntity>>() {
            @Override
            public void onError(int i, String s) {
                if (!emitter.isDisposed())
                    emitter.onError(new Exception());
            }

            @Override
            public void onNext(List<AdvisoryItemEntity> data) {
                emitter.onNext(data);
            }
        }, map));

    }

}
