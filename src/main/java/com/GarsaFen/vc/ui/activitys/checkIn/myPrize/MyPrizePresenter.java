/*
 * Fetches one page of prizes through MyPrizeMode and hands it to the view. The loading indicator
 * is shown before the request and dismissed on both outcomes. On failure, the view gets an empty
 * list instead of an error, so its refresh and paging logic still run.
 */
package com.GarsaFen.vc.ui.activitys.checkIn.myPrize;

import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPrizePresenter extends MartianPersenter<IMyPrizeView, MyPrizeMode> {
    public MyPrizePresenter(IMyPrizeView iView) {
        super(iView);
    }

    @Override
    protected MyPrizeMode createModel() {
        return new MyPrizeMode();
    }

    /**
     * Prize list
     */
    public void myPrizeList(final int pageindex) {
        Map<String, String> map = new HashMap<>();
        // The page number comes from the activity. The page size sent to the service is fixed at
        // 10.
        map.put("pageindex", pageindex+"");
        map.put("pagesize", 10+"");
        iView.showLoading();
        $subScriber(model.myPrizeList(map), new HttpSubscriber2<List<MyPrizeEntity>>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (iView != null) {
                    // An empty list stops the activity's refresh and load-more animations. Because
                    // it is empty, it also turns load-more off.
                    iView.myPrizeList(new ArrayList<MyPrizeEntity>());
                    iView.dismissLoading();
                }
            }

            @Override
            public void onNext(List<MyPrizeEntity> myPrizeEntities) {
                super.onNext(myPrizeEntities);
                if (iView != null) {
                    iView.myPrizeList(myPrizeEntities);
                    iView.dismissLoading();
                }
            }
        });
    }
}
