package com.GarsaFen.vc.ui.activitys.minered;

import com.GarsaFen.vc.sign.api.ApiCalls;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;

import java.util.Map;

public class MineRedModel implements IModel {
    /**
     * Wraps the callback request in an Observable. param carries the "type" key. Only onNext and
     * errors are forwarded, so nothing here completes the stream.
     */
    public Observable<MineRedBean> getMineRed(Map<String,String> param){
        return Observable.create(emitter -> {
            ApiCalls.getSignBonusRecords(new SimpleHttpCallback<MineRedBean>() {
                @Override
                public void onNext(MineRedBean mineRedBeans) {
                    emitter.onNext(mineRedBeans);
                }

                @Override
                public void onError(int code, String desc) {
                    emitter.tryOnError(new RuntimeException(code + ": " + desc));
                }
            },param);
        });
    }
}
