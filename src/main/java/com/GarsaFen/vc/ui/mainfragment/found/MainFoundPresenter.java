/*
 * Loads the found page's data as a strict sequence, with each request started from inside the
 * previous request's callback. A failed step still starts the next one, but a successful step
 * continues only while the view is attached. Results go to the MainFoundView method of matching
 * name.
 */
package com.GarsaFen.vc.ui.mainfragment.found;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.ui.mainfragment.home.entity.CurrentServiceEntity;
import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainFoundPresenter extends MartianPersenter<MainFoundView, MainFoundModel> {
   public MainFoundPresenter(MainFoundView pIView) {
      super(pIView);
   }

   @Override protected MainFoundModel createModel() {
      return new MainFoundModel();
   }

   /**
    * Last step of the chain. It starts nothing further and does not override onError, since its
    * model stream never reports a failure.
    */
   private void getDrugDisease() {
      $subScriber(model.getDrugDisease(), new HttpSubscriber2<MainFoundDiseaseBean>() {
         @Override public void onNext(MainFoundDiseaseBean pMainFoundDiseaseBean) {
            if (iView != null) {
               iView.getDrugDisease(pMainFoundDiseaseBean);
            }
         }
      });
   }

   public void getDrugSort() {
      $subScriber(model.getDrugSort(), new HttpSubscriber2<MainFoundSortBean>() {
         @Override public void onError(Throwable e) {
            // super.onError runs the base subscriber's error handling first, and then the chain
            // goes on past the failed sort request.
            super.onError(e);
            getDrugDisease();
         }

         @Override public void onNext(MainFoundSortBean pMainFoundSortBean) {
            // The next request starts only inside this null check. A success that arrives after
            // the view is detached ends the chain, unlike the error path.
            if (iView != null) {
               iView.getDrugSort(pMainFoundSortBean);
               getDrugDisease();
            }
         }
      });
   }

   public void getPromise() {
      $subScriber(model.getPromise(), new HttpSubscriber2<List<MainFoundTagBean>>() {
         @Override public void onError(Throwable e) {
            super.onError(e);
            getDrugSort();
         }

         @Override public void onNext(List<MainFoundTagBean> pMainFoundTagBean) {
            if (iView != null) {
               iView.getPromiseTag(pMainFoundTagBean);
               getDrugSort();
            }
         }
      });
   }

   // Starts the request chain: current service, then promise tags, drug sort and drug disease.
   public void requestCurrentServicePresenter() {
      Map<String, String> mMap = new HashMap<>();
      // Coordinates are read from static fields on CApp as they stand at the moment of the call.
      mMap.put("latitude", CApp.latitude);
      mMap.put("longitude", CApp.longitude);
      $subScriber(model.homeCurrentServiceServiceModel(mMap), new HttpSubscriber2<CurrentServiceEntity>() {
         @Override public void onError(Throwable e) {
            super.onError(e);
            getPromise();
         }

         @Override public void onNext(CurrentServiceEntity entity) {
            if (iView != null) {
               iView.getCurrentServicView(entity);
               getPromise();
            }
         }
      });
   }
}
