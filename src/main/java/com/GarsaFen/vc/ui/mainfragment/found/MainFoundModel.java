/*
 * Turns four callback-based network requests into RxJava Observables for the presenter. Each
 * Observable is built with Observable.create, so no request is sent until something subscribes,
 * and each new subscription sends its own request. The callback handed to the service pushes each
 * result into the emitter. Any error that is forwarded becomes a Throwable carrying only the
 * server message.
 */
package com.GarsaFen.vc.ui.mainfragment.found;

import com.GarsaFen.vc.findmedicine.FindMedicineService;
import com.GarsaFen.vc.sign.api.ApiCalls;
import com.GarsaFen.vc.ui.mainfragment.home.entity.CurrentServiceEntity;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

public class MainFoundModel implements IModel {

  /**
   * Results and failures reach the emitter, here and in getDrugSort; getDrugDisease forwards only
   * results. onComplete is never called.
   */
  public Observable<List<MainFoundTagBean>> getPromise(){
      return Observable.create((ObservableOnSubscribe<List<MainFoundTagBean>>) emitter -> FindMedicineService.getPromise(new SimpleHttpCallback<List<MainFoundTagBean>>(){
         @Override public void onNext(List<MainFoundTagBean> pMainFoundTagBean) {
            emitter.onNext(pMainFoundTagBean);
         }

         @Override public void onError(int pI, String pMessage) {
            // Checking isDisposed keeps an error from reaching an emitter the subscriber has
            // already disposed. RxJava 2 would otherwise pass it to RxJavaPlugins as an
            // undeliverable error, which crashes by default. onNext needs no such check because a
            // disposed emitter drops values.
            if(!emitter.isDisposed()){
               emitter.onError(new Throwable(pMessage));
            }
         }
      }));
   }


  /**
   * pParams goes straight to ApiCalls.getCurrentService. The presenter fills it with latitude and
   * longitude.
   */
  public Observable<CurrentServiceEntity> homeCurrentServiceServiceModel(Map<String, String> pParams){
      return Observable.create((ObservableOnSubscribe<CurrentServiceEntity>) emitter -> ApiCalls.getCurrentService(new IHttpCallback<CurrentServiceEntity>() {
         // This method forwards errors too. The numeric code pI is dropped and only
         // the message reaches the subscriber.
         @Override public void onError(int pI, String pMessage) {
            if(!emitter.isDisposed()){
               emitter.onError(new Throwable(pMessage));
            }
         }

         @Override public void onNext(CurrentServiceEntity entity) {
            emitter.onNext(entity);
         }
      },pParams));
   }

   public Observable<MainFoundSortBean> getDrugSort() {
      return Observable.create((ObservableOnSubscribe<MainFoundSortBean>) emitter ->FindMedicineService.getCategoryInfo(new SimpleHttpCallback<MainFoundSortBean>() {
         @Override public void onNext(MainFoundSortBean pMainFoundSortBean) {
            emitter.onNext(pMainFoundSortBean);
         }

         @Override public void onError(int pI, String pMessage) {
            if(!emitter.isDisposed()){
               emitter.onError(new Throwable(pMessage));
            }
         }
      }));
   }

   public Observable<MainFoundDiseaseBean> getDrugDisease() {
      // With no onError override here, the emitter is reached only from onNext. A failed request
      // therefore leaves the subscriber with no event at all.
      return Observable.create((ObservableOnSubscribe<MainFoundDiseaseBean>) emitter -> FindMedicineService.getRecommendInfo(new SimpleHttpCallback<MainFoundDiseaseBean>() {
         @Override public void onNext(MainFoundDiseaseBean pMainFoundDiseaseBean) {
            emitter.onNext(pMainFoundDiseaseBean);
         }
      }));
   }

}
