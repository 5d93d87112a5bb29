/*
 * Builds the request parameters for the two list queries and forwards each response to the view.
 * Both methods send the same keys; only the model call and the view callback differ. Dates come in
 * as day strings and are widened to whole days before conversion, while empty dates are sent as
 * empty strings.
 */
package com.GarsaFen.vc.ui.mine.generalize.shopowner;

import android.text.TextUtils;

import com.GarsaFen.vc.ui.mine.generalize.storeUserList.StoreUserListActivity;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.Map;

public class ShopownerPresenter extends MartianPersenter<IShopownerlView, ShopownerModel> {
    public ShopownerPresenter(IShopownerlView iView) {
        super(iView);
    }

    @Override
    protected ShopownerModel createModel() {
        return new ShopownerModel();
    }

    public void myStoreExtensionMobile(String d_code, String term, String start_time, String end_time, String pageindex, String pagesize) {//注册
        // pageindex and pagesize arrive as strings already built by the activity from its
        // counters.
        Map map = new HashMap();
        map.put("d_code", d_code);
        map.put("term", term);
        // The start is taken at 00:00:00 and the end at 23:59:59, so a range with the same start
        // and end day still covers that whole day.
        map.put("start_time", TextUtils.isEmpty(start_time) ? "" : StoreUserListActivity.dateToStamp(start_time + " 00:00:00"));//开始时间
        map.put("end_time", TextUtils.isEmpty(end_time) ? "" : StoreUserListActivity.dateToStamp(end_time + " 23:59:59"));//结束时间
        map.put("pageindex", pageindex);
        map.put("pagesize", pagesize);

        // Only onNext reaches the view, so a failed request leaves the current list as it is.
        $subScriber(model.myStoreExtensionMobile(map), new HttpSubscriber2<ShopownerEntity>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(ShopownerEntity t) {
                // super.onNext runs first so HttpSubscriber2's own handling happens before the
                // view updates.
                super.onNext(t);
                iView.myStoreExtensionMobile(t);
            }
        });
    }

    public void storeRegisterOrders(String d_code, String term, String start_time, String end_time, String pageindex, String pagesize) {//支付成功
        Map map = new HashMap();
        map.put("d_code", d_code);
        map.put("term", term);
        map.put("start_time", TextUtils.isEmpty(start_time) ? "" : StoreUserListActivity.dateToStamp(start_time + " 00:00:00"));//开始时间
        map.put("end_time", TextUtils.isEmpty(end_time) ? "" : StoreUserListActivity.dateToStamp(end_time + " 23:59:59"));//结束时间
        map.put("pageindex", pageindex);
        map.put("pagesize", pagesize);

        // Same as above but for paid orders; errors get HttpSubscriber2's default handling and the
        // view is not called.
        $subScriber(model.storeRegisterOrders(map), new HttpSubscriber2<ShopownerEntity>() {
            @Override
            public void onNext(ShopownerEntity t) {
                super.onNext(t);
                iView.storeRegisterOrders(t);
            }
        });
    }
}
