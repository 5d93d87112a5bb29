/*
 * Builds the store-search parameters, subscribes to the model's Observable through $subScriber,
 * and forwards the outcome to IGetGoodShopView. A list goes to getShop and any failure goes to
 * getShopError, after the HttpSubscriber2 base handling runs in both cases.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.shop;

import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetGoodShopPresenter extends MartianPersenter<IGetGoodShopView, GetGoodShopMode> {
    public GetGoodShopPresenter(IGetGoodShopView iView) {
        super(iView);
    }

    /**
     * Every argument is a string because it goes straight into the request map. pageindex and
     * pagesize are decimal numbers as text, such as "1" and "20".
     */
    public void getShop(String separate_list,String key,String pageindex,String pagesize){
        Map<String,String> map = new HashMap<>();
        map.put("separate_list",separate_list);
        map.put("keywords",key);
        // checkTime is always sent, and always empty.
        map.put("checkTime","");
        map.put("pageindex",pageindex);
        map.put("pagesize",pagesize);
        $subScriber(model.getShop(map), new HttpSubscriber2<List<GetGoodShopEntity>>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view may already be detached when the response arrives, so each callback
                // checks it first.
                if(iView != null){
                    iView.getShopError();
                }
            }

            @Override public void onNext(List<GetGoodShopEntity> getGoodShopEntities) {
                super.onNext(getGoodShopEntities);
                if(iView != null){
                    iView.getShop(getGoodShopEntities);
                }
            }
        });
    }

    @Override
    protected GetGoodShopMode createModel() {
        return new GetGoodShopMode();
    }
}
