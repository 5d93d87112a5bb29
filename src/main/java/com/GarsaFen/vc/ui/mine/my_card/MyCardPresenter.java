/*
 * Connects IMyCardView to MyCardModel. It subscribes to the card request and always reports back
 * to the view, with the fetched list on success or an empty list on failure.
 */
package com.GarsaFen.vc.ui.mine.my_card;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.ArrayList;
import java.util.List;

public class MyCardPresenter extends MartianPersenter<IMyCardView,MyCardModel> {

    public MyCardPresenter(IMyCardView iView) {
        super(iView);
    }

    @Override
    protected MyCardModel createModel() {
        return new MyCardModel();
    }

    public void MyCardPresenter() {
        // $subScriber receives the model's Observable and this subscriber, and the super calls
        // keep HttpSubscriber2's own handling.
        $subScriber(model.MyCardModel(), new HttpSubscriber2<List<MyCardEntity>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An empty list makes the adapter show no rows instead of stale ones, and it keeps
                // MyCardView from receiving null.
                iView.MyCardView(new ArrayList<>());
            }

            @Override
            public void onNext(List<MyCardEntity> list) {
                super.onNext(list);
                iView.MyCardView(list);
            }
        });
    }
}
