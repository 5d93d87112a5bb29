/*
 * Wraps the ApiCalls.getMsgNums callback in an Observable for MsgNumPresenter. Each subscription
 * sends one request, a reply is emitted without completing, and a failure becomes a Throwable
 * carrying the server message.
 */
package com.GarsaFen.vc.ui.mine.msg.getNum;

import com.GarsaFen.vc.sign.api.ApiCalls;
import com.GarsaFen.vc.ui.mainactivity.MsgNumsEntity;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;

/**
 * Unread message count (the same request MainActMode makes).
 */
public class MsgNumModel implements IModel {
    public Observable<MsgNumsEntity> msgNumsModel() {
        return Observable.create(emitter -> ApiCalls.getMsgNums(new SimpleHttpCallback<MsgNumsEntity>() {
            @Override
            public void onNext(MsgNumsEntity msgNumsEntity) {
                // onComplete is never called, so the stream stays open after the reply.
                emitter.onNext(msgNumsEntity);
            }

            @Override
            public void onError(int code, String msg) {
                // The error code is dropped, and the error is sent only while the subscriber is
                // still attached.
                if (!emitter.isDisposed()) {
                    emitter.onError(new Throwable(msg));
                }
            }
        }));
    }
}
