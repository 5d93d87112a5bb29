/*
 * Wraps the MineApi phone request in a cold Observable, so nothing is sent until something
 * subscribes. Each subscription sends a fresh request, and GetPhoneCallback pushes the reply into
 * that subscriber's emitter.
 */
package com.GarsaFen.vc.ui.mine.setting.get_phone;

import com.GarsaFen.vc.api.mine.MineApi;
import com.lorriria.lib.mvp.IModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class GetPhoneModel implements IModel {

    /**
     * 获取客服热线和服务时间
     */
    public Observable<GetPhoneEntity> telephoneModel() {

        return Observable.create(new ObservableOnSubscribe<GetPhoneEntity>() {
            @Override
            public void subscribe(ObservableEmitter<GetPhoneEntity> emitter) throws Exception {

                MineApi.getPhone(new GetPhoneCallback(GetPhoneModel.this, emitter));

            }
        });

    }

}
