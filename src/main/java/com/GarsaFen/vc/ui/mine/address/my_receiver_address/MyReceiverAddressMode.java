/*
 * Wraps the MineApi address call in an Observable, so each subscription sends a new request whose
 * result reaches the subscriber through MyReceiverAddressMode$1.
 */
package com.GarsaFen.vc.ui.mine.address.my_receiver_address;

import com.GarsaFen.vc.api.mine.MineApi;
import com.lorriria.lib.mvp.IModel;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

/**
 * Model
 */
public class MyReceiverAddressMode implements IModel {
    public MyReceiverAddressMode() {
    }

    public Observable<List<MyReceiverAddressEntity>> changeAddress(Map<String, String> params) {
        return Observable.create((ObservableOnSubscribe<List<MyReceiverAddressEntity>>) subscriber -> {
            MineApi.changeAddress(new MyReceiverAddressMode$1(subscriber), params);
        });
    }

}
