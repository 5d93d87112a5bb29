/*
 * Turns the two member card API calls, listing and binding, into cold Observables. Each
 * subscription sends one request with the caller's parameter map and gets its result through a
 * callback that writes to that subscription's emitter. The presenter builds the maps, so this
 * class adds no keys of its own.
 */
package com.GarsaFen.vc.ui.mine.setting.membercard;

import com.GarsaFen.vc.sign.api.ApiCalls;
import com.lorriria.lib.mvp.IModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

public class MemberCardModel implements IModel {

    /**
     * 获取会员卡列表
     */
    public Observable<List<MemberCardEntity>> requestMemberCardListModel(Map<String, String> stringStringMap) {

        return Observable.create(new ObservableOnSubscribe<List<MemberCardEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MemberCardEntity>> emitter) throws Exception {

                // The map is captured by reference, so any change made to it before subscription
                // is sent as well.
                ApiCalls.getMemberCards(new MemberCardListCallback(MemberCardModel.this,
                                emitter),
                        stringStringMap);

            }
        });

    }

    /**
     * 会员卡绑定
     **/
    public Observable<Object> requestmemberBindCardModel(Map<String, String> stringStringMap) {

        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {

                // The bind result goes through MemberCardBindCallback and is forwarded untyped as
                // Object.
                ApiCalls.bindMemberCard(new MemberCardBindCallback(MemberCardModel.this,
                                emitter),
                        stringStringMap);

            }
        });

    }
}
