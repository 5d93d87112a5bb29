/*
 * Wraps the callback-based CheckInService.getMyPrizes call in an RxJava Observable, so the
 * presenter can subscribe to it. The request starts only when the Observable is subscribed, and it
 * uses the given paging map.
 */
package com.GarsaFen.vc.ui.activitys.checkIn.myPrize;

import com.GarsaFen.vc.api.checkin.CheckInService;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

public class MyPrizeMode implements IModel {
    /**
     * Prize list
     */
    public Observable<List<MyPrizeEntity>> myPrizeList(final Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<List<MyPrizeEntity>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<MyPrizeEntity>> emitter) throws Exception {
                CheckInService.getMyPrizes(new IHttpCallback<List<MyPrizeEntity>>() {
                    @Override
                    public void onError(int code, String message) {
                        if (!emitter.isDisposed()) {
                            // Only the message is carried into the Throwable; the numeric error
                            // code is not passed on. Nothing is emitted once the subscriber has
                            // disposed.
                            emitter.onError(new Throwable(message));
                        }
                    }

                    @Override
                    public void onNext(List<MyPrizeEntity> list) {
                        // Emits the list as an item. No onComplete is sent here.
                        emitter.onNext(list);
                    }
                }, map);
            }
        });
    }

}
