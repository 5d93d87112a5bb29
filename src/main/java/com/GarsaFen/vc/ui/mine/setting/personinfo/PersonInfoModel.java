/*
 * Wraps the user info update call in a cold Observable. Each subscription sends the caller's field
 * map once and gets the updated user info, or an error, through PersonInfoCallback.
 */
package com.GarsaFen.vc.ui.mine.setting.personinfo;

import com.GarsaFen.vc.sign.api.ApiCalls;
import com.GarsaFen.vc.ui.mainfragment.mine.ResUserInfoEntity;
import com.lorriria.lib.mvp.IModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

public class PersonInfoModel implements IModel {

    /**
     * 修改个人信息
     */
    public Observable<ResUserInfoEntity> updateInfoModel(Map<String, String> stringStringMap) {

        return Observable.create(new ObservableOnSubscribe<ResUserInfoEntity>() {
            @Override
            public void subscribe(ObservableEmitter<ResUserInfoEntity> emitter) throws Exception {

                // The presenter picks the map's keys, and this model passes them through
                // unchanged.
                ApiCalls.updateUserInfo(new PersonInfoCallback(PersonInfoModel.this,
                                emitter), stringStringMap);

            }
        });

    }
}
