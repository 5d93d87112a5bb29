/*
 * Wraps the three message API calls in RxJava Observables so the presenter can subscribe to them.
 * Each Observable starts its ApiCalls request when subscribed, emits the response through onNext,
 * and turns a callback error into an Exception carrying the error code and message. None of them
 * calls onComplete, and an error is dropped if the subscriber has already disposed.
 */
package com.GarsaFen.vc.ui.mine.msg;

import com.GarsaFen.vc.sign.api.ApiCalls;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgModel implements IModel {

    /**
     * 一键已读
     */
    public Observable<Object> msgsAllReadModel() {
        // The request is sent on each subscription, not when this method is called. Failures are
        // forwarded through onError.
        return Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            ApiCalls.markAllMsgsRead(new SimpleHttpCallback<Object>() {
                @Override
                public void onError(int errorCode, String msg) {
                    if (!emitter.isDisposed()) {
                        // The error code and message are packed into the exception text, which is
                        // the only place the caller can read them.
                        emitter.onError(new Exception("errorCode=" + errorCode + ", msg=" + msg));
                    }
                }

                @Override
                public void onNext(Object des) {
                    emitter.onNext(des);
                }
            });
        });
    }

    /**
     * 获取消息列表
     */
    public Observable<List<MsgEntitiy>> requestMsgListModel(int pageIndex, int pagesize) {
        // The page parameters are fixed here, when the method is called, so every subscription to
        // the returned Observable asks for the same page.
        Map<String, String> map = new HashMap<>();
        map.put("pageindex", pageIndex + "");
        map.put("pagesize", pagesize + "");
        return Observable.create((ObservableOnSubscribe<List<MsgEntitiy>>) emitter -> {
            ApiCalls.getMsgList(new SimpleHttpCallback<List<MsgEntitiy>>() {
                @Override
                public void onError(int errorCode, String msg) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(new Exception("errorCode=" + errorCode + ", msg=" + msg));
                    }
                }

                @Override
                public void onNext(List<MsgEntitiy> res) {
                    emitter.onNext(res);
                }
            }, map);
        });
    }

    /**
     * 标记消息已读
     */
    public Observable<Object> requestMsgReadModel(String msgId) {
        Map<String, String> map = new HashMap<>();
        // The id is sent under the key msgId; the Observable captures this map, so later
        // subscriptions send the same id.
        map.put("msgId", msgId);
        return Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            ApiCalls.markMsgRead(new SimpleHttpCallback<Object>() {
                @Override
                public void onError(int errorCode, String msg) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(new Exception("errorCode=" + errorCode + ", msg=" + msg));
                    }
                }

                @Override
                public void onNext(Object des) {
                    emitter.onNext(des);
                }
            }, map);
        });
    }

}
