/*
 * Drives the share-free screen. Each public method wraps an order number in a request map, shows
 * the view's loading state and subscribes to the matching ShareFreeMode call. On the result it
 * either passes the data to IShareFreeView and ends loading, or on error only ends loading. The
 * view reference is checked for null in every callback before it is used.
 */
package com.GarsaFen.vc.ui.activitys.shareFree;

import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareFreePresenter extends MartianPersenter<IShareFreeView, ShareFreeMode> {

    public ShareFreePresenter(IShareFreeView iView) {
        super(iView);
    }


    public void activityDetail(String order_sn, boolean isUseCache) {
        Map<String, String> map = new HashMap<>();
        map.put("order_sn", order_sn);
        // Loading is shown before subscribing, and both the success and error branches dismiss it,
        // so each request pairs one show with one dismiss when the view is present.
        iView.showLoading();
        $subScriber(model.activityDetail(map, isUseCache), new HttpSubscriber2<ShareFree>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (iView != null) {
                    iView.dismissLoading();
                }
            }

            @Override
            public void onNext(ShareFree data) {
                super.onNext(data);
                if (iView != null) {
                    // Data is delivered to the view before the loading state is dismissed.
                    iView.activityDetail(data);
                    iView.dismissLoading();
                }
            }
        });
    }

    public void registerList(String order_sn, boolean isUseCache) {
        Map<String, String> map = new HashMap<>();
        map.put("order_sn", order_sn);
        iView.showLoading();
        $subScriber(model.registerList(map, isUseCache), new HttpSubscriber2<List<RegisterList>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (iView != null) {
                    iView.dismissLoading();
                }
            }

            @Override
            public void onNext(List<RegisterList> data) {
                super.onNext(data);
                if (iView != null) {
                    iView.registerList(data);
                    iView.dismissLoading();
                }
            }
        });
    }

    @Override
    protected ShareFreeMode createModel() {
        return new ShareFreeMode();
    }
}
