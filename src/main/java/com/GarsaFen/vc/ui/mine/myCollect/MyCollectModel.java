/*
 * Offers two requests as Observables for MyCollectPresenter: a paged list of favourites through
 * ShopApi.getCollections, and adding or removing goods through ShopApi.postCartAction. Each
 * subscription sends one request, a reply goes to onNext without completing, and a failure becomes
 * a Throwable carrying the server message with the status code dropped.
 */
package com.GarsaFen.vc.ui.mine.myCollect;

import com.GarsaFen.vc.api.shop2.ShopApi;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectModel implements IModel {

    public Observable<List<MyCollectItem>> requestMyCollectListModel(int pageIndex, int pageSize, String keyword) {
        Map<String, String> params = new HashMap<>();
        // A null keyword is put as a null value; what is sent for it depends on ShopApi.
        params.put("keyword", keyword);
        // Page numbers are sent as decimal text; for example, pageIndex 2 and pageSize 10 become
        // "2" and "10".
        params.put("pageindex", pageIndex + "");
        params.put("pagesize", pageSize + "");
        return Observable.create((ObservableOnSubscribe<List<MyCollectItem>>) emitter -> ShopApi.getCollections(new SimpleHttpCallback<List<MyCollectItem>>() {
            @Override
            public void onError(int status, String errorMsg) {
                // The error is sent only while the subscriber is still attached.
                if (!emitter.isDisposed()) emitter.onError(new Throwable(errorMsg));
            }

            @Override
            public void onNext(List<MyCollectItem> results) {
                emitter.onNext(results);
            }
        }, params));
    }

    /**
     * mine/deletecollection: productid is a comma-separated id list; type "1" moves goods into the
     * favourites, "2" removes them.
     */
    public Observable<Object> requestDelCollectModel(String ids, String type) {
        Map<String, String> params = new HashMap<>();
        // ids goes in as one string joined by the caller, for example "12,15", and is not checked
        // here.
        params.put("productid", ids);
        params.put("type", type);
        // The reply body is passed on as a plain Object; callers only learn that the call
        // succeeded.
        return Observable.create((ObservableOnSubscribe<Object>) emitter -> ShopApi.postCartAction(new SimpleHttpCallback<Object>() {
            @Override
            public void onError(int status, String errorMsg) {
                if (!emitter.isDisposed()) emitter.onError(new Throwable(errorMsg));
            }

            @Override
            public void onNext(Object result) {
                emitter.onNext(result);
            }
        }, params));
    }
}
