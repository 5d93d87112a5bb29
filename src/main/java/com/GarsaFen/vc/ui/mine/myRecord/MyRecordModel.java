/*
 * Wraps two ShopApi callback calls in Observables that run when subscribed. One fetches a page of
 * browse records for a keyword. The other posts a product action with a map that the caller
 * builds. Results are emitted as onNext, and failures become error signals only while the
 * subscriber is still attached.
 */
package com.GarsaFen.vc.ui.mine.myRecord;

import com.GarsaFen.vc.api.shop2.ShopApi;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyRecordModel implements IModel {

    public Observable<List<MyRecordItem>> requestGetMyRecordListModel(int pageIndex, int pageSize, String keyword) {
        Map<String, String> params = new HashMap<>();
        // The keyword goes in as given, and HashMap accepts a null value here.
        params.put("keyword", keyword);
        // Page numbers are sent as decimal strings, so 2 and 20 become "2" and "20".
        params.put("pageindex", pageIndex + "");
        params.put("pagesize", pageSize + "");
        return Observable.create((ObservableOnSubscribe<List<MyRecordItem>>) emitter -> ShopApi.getBrowseRecords(new SimpleHttpCallback<List<MyRecordItem>>() {
            @Override
            public void onError(int status, String errorMsg) {
                // The status and message are dropped, and only the fact of failure reaches the
                // subscriber.
                if (!emitter.isDisposed()) emitter.onError(null);
            }

            @Override
            public void onNext(List<MyRecordItem> results) {
                emitter.onNext(results);
            }
        }, params));
    }

    /**
     * The map is sent unchanged, and callers choose its keys. A failure is forwarded as an error
     * while the subscriber is still attached.
     */
    public Observable<Object> mineDeleteRecordModel(Map<String, String> map) {
        return Observable.create((ObservableOnSubscribe<Object>) emitter -> ShopApi.postProductAction(new SimpleHttpCallback<Object>() {
            @Override
            public void onError(int status, String errorMsg) {
                // Unlike the list call, this error keeps the server message, wrapped in a
                // Throwable.
                if (!emitter.isDisposed()) emitter.onError(new Throwable(errorMsg));
            }

            @Override
            public void onNext(Object result) {
                emitter.onNext(result);
            }
        }, map));
    }
}
