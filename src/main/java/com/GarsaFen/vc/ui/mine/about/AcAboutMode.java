/*
 * Turns the version service callback into an Observable of SystemVersionEntity. Each subscription
 * calls VersionService2.getVersion. A result is passed on as onNext, and a failure becomes an
 * error that carries the server's message.
 */
package com.GarsaFen.vc.ui.mine.about;

import com.GarsaFen.vc.api.main.version.VersionService2;
import com.GarsaFen.vc.ui.mainactivity.SystemVersionEntity;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

public class AcAboutMode implements IModel {

    public Observable<SystemVersionEntity> verifyAcAbout() {
        return Observable.create((ObservableOnSubscribe<SystemVersionEntity>) e -> {
            VersionService2.getVersion(new IHttpCallback<SystemVersionEntity>() {

                @Override
                public void onError(int code, String errorMsg) {
                    // After disposal, RxJava would route an error to its global error handler, so
                    // the error is sent only while the subscriber is attached.
                    if (!e.isDisposed()) {
                        e.onError(new Throwable(errorMsg));
                    }
                }

                @Override
                public void onNext(SystemVersionEntity apiResult) {
                    e.onNext(apiResult);
                }
            });
        });
    }

}
