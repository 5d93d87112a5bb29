/*
 * Wraps the callback-based FindMedicineService.getSymptom request in an RxJava Observable, so the
 * presenter can subscribe to it.
 */
package com.GarsaFen.vc.ui.mainfragment.found.search;

import com.GarsaFen.vc.findmedicine.FindMedicineService;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

class Mode implements IModel {

    public Observable<List<DiseaseSortBean>> getDiseaseSort(Map<String, String> keyWord) {

        // Observable.create runs this lambda once per subscription, so each subscriber starts its
        // own request. Each list the callback delivers is passed to the emitter's onNext.
        Observable<List<DiseaseSortBean>> stringObservable = Observable.create(
                (ObservableOnSubscribe<List<DiseaseSortBean>>) e -> FindMedicineService.getSymptom(new SimpleHttpCallback<List<DiseaseSortBean>>() {
                    @Override
                    public void onNext(List<DiseaseSortBean> diseaseSortBeans) {
                        e.onNext(diseaseSortBeans);
                    }
                }, keyWord)
        );
        return stringObservable;
    }
}
