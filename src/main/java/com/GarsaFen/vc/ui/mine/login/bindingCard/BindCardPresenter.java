/*
 * Fetches the member card list for the bind-card screen. Each overload builds a query map, hands
 * the model's Observable to $subScriber and forwards each result to
 * iView.getMemberCardERPListView. The two overloads differ only in whether a "type" key is sent.
 */
package com.GarsaFen.vc.ui.mine.login.bindingCard;

import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.HashMap;
import java.util.Map;

public class BindCardPresenter extends MartianPersenter<IBindCardView, BingCardModel> {
    public BindCardPresenter(IBindCardView iView) {
        super(iView);
    }

    @Override
    protected BingCardModel createModel() {
        return new BingCardModel();
    }
    /**
     * Used by the activity when its type is "3"; the map keys are sent as spelled, including
     * "moblie".
     */
    public void getMemberCardERPListPresenter(String moblie, String type, String city_name) {
        Map<String, String> map = new HashMap<>();
        map.put("moblie", moblie);
        map.put("type", type);
        map.put("city_name",city_name);
        $subScriber(model.getMemberCardERPListModel(map), new HttpSubscriber2<CardListEntity>() {
            @Override
            public void onNext(CardListEntity o) {
                // The parent onNext runs first, and then the entity, which may be null, goes to
                // the view.
                super.onNext(o);
                iView.getMemberCardERPListView(o);
            }
        });
    }
    /**
     * Sends only the mobile number and city name, with no type key.
     */
    public void getMemberCardERPListPresenter(String moblie, String city_name) {
        Map<String, String> map = new HashMap<>();
        map.put("moblie", moblie);
        map.put("city_name",city_name);
        $subScriber(model.getMemberCardERPListModel(map), new HttpSubscriber2<CardListEntity>() {
            @Override
            public void onNext(CardListEntity o) {
                super.onNext(o);
                iView.getMemberCardERPListView(o);
            }
        });
    }
}
