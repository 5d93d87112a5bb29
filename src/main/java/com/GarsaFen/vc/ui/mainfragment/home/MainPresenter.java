/*
 * Drives the home screen. Each public method builds a parameter map, hands the matching MainModel
 * request to $subScriber with an HttpSubscriber2, and passes the reply to the IMainVIew callbacks.
 * The banner, body and product requests show cached JSON first, stored under a string resource id.
 * The network reply then replaces it and is saved again, and an empty result is shown on failure
 * only when nothing was cached. Location lookup retries itself through the private
 * getHomeLocation, with the index field counting attempts along the chain.
 */
package com.GarsaFen.vc.ui.mainfragment.home;

import android.text.TextUtils;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.ui.mainactivity.WhatColorEntity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.AdCommonEntity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.CurrentServiceEntity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.ResRecommendProductEntity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.ResShowHomeEntity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.SerRecommndModeDao;
import com.GarsaFen.vc.ui.mainfragment.home.entity.SerResShowHomeActivityEntityDao;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.RecommendDIY;
import com.GarsaFen.vc.ui.mine.address.AddressListEntity;
import com.GarsaFen.vc.ui.search.entity.SearchRecommondContentEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.receiver_address.ReceiverAddressEntity;
import com.lorriria.lib.mvp.IView2;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.JsonUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MainPresenter extends MartianPersenter<IMainVIew, MainModel> {
    public MainPresenter(IMainVIew iview) {
        super(iview);
    }

    @Override
    protected MainModel createModel() {
        return new MainModel();
    }

    public void whatColor() {
        // Passes the reply to the view unchanged; there is no onError override, so failures get
        // only HttpSubscriber2's own handling.
        $subScriber(model.whatColor(), new HttpSubscriber2<WhatColorEntity>() {
            @Override
            public void onNext(WhatColorEntity whatColorEntity) {
                super.onNext(whatColorEntity);
                iView.whatColor(whatColorEntity);
            }
        });
    }

    /**
     * hasDefault is echoed back with the result. On failure the view gets an empty list, so a
     * failed request looks to it like an account with no addresses.
     */
    public void addressList(final boolean hasDefault) {
        $subScriber(model.addressList(), new HttpSubscriber2<List<AddressListEntity>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iView.addressList(hasDefault, new ArrayList<>());
            }

            @Override
            public void onNext(List<AddressListEntity> addressListEntities) {
                super.onNext(addressListEntities);
                if (iView != null) {
                    iView.addressList(hasDefault, addressListEntities);
                }
            }
        });
    }


    /**
     * Counts failed attempts in the current location lookup. A public overload resets it to 0 when
     * it starts a lookup, and every lookup on this presenter shares the same counter.
     */
    private int index = 0;

    /**
     * Starts a lookup with isDiago set to true and a fresh retry count.
     */
    public void getHomeLocation(final boolean isCheck, final boolean setName
            , final String city, final String latitude, final String longitude) {
        getHomeLocation(false, true, isCheck, setName, city, latitude, longitude);
    }

    /**
     * Starts a lookup with the caller's isDiago and a fresh retry count.
     */
    public void getHomeLocation(final boolean isDiago, final boolean isCheck, final boolean setName
            , final String city, final String latitude, final String longitude) {
        getHomeLocation(false, isDiago, isCheck, setName, city, latitude, longitude);
    }

    /**
     * isCheck是否验证地址
     * setName是否设置地址名称
     */
    private void getHomeLocation(boolean isError, final boolean isDiago, final boolean isCheck, final boolean setName
            , final String city, final String latitude, final String longitude) {
        // isError is true only for the retries made from onError below. Trace: the first call sets
        // index to 0, and three failures raise it to 1, 2, then 3. At 3 the method posts the
        // string "locationSaveError" on the default EventBus and stops, so at most three requests
        // are sent.
        if (!isError) {
            index = 0;
        } else {
            index++;
            if (index > 2) {
                EventBus.getDefault().post("locationSaveError");
                return;
            }
        }
        // Only the coordinates go to the server; city and the flags ride along in the closure and
        // go back to the view with the reply.
        Map<String, String> mapProperty = new HashMap<>();
        mapProperty.put("latitude", latitude);
        mapProperty.put("longitude", longitude);
        $subScriber(model.getHomeLocation(mapProperty), new HttpSubscriber2<MainHomeLocationBean>() {
            @Override
            public void onError(Throwable msg) {
                // Each failure retries with the same arguments and isError true, which advances
                // the counter instead of resetting it.
                getHomeLocation(true, isDiago, isCheck, setName, city, latitude, longitude);
            }

            @Override
            public void onNext(MainHomeLocationBean mainHomeLocationBean) {
                if (iView != null) {
                    iView.getLocationAddress(isDiago, isCheck, setName, city, latitude, longitude, mainHomeLocationBean);
                }
            }
        });
    }

    /**
     * The map keys, including proviner and defualt, are the request field names as sent, so
     * renaming one changes the request. The reply entity is not passed on; the view is only told
     * the update went through.
     */
    public void modifyAddress(String addressId, String title, String phone, String proviner, String city, String area, String region_code,
                              String street, String address, String label, String defualt, String latitude, String longitude) {
        Map<String, String> map = new HashMap<>();
        map.put("addressId", addressId);
        map.put("title", title);
        map.put("phone", phone);
        map.put("proviner", proviner);
        map.put("city", city);
        map.put("area", area);
        map.put("region_code", region_code);
        map.put("street", street);
        map.put("address", address);
        map.put("label", label);
        map.put("defualt", defualt);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        $subScriber(model.modifyAddress(map), new HttpSubscriber2<ReceiverAddressEntity>() {
            @Override
            public void onNext(ReceiverAddressEntity receiverAddressEntity) {
                if (iView != null) {
                    iView.modifyAddress();
                }
            }
        });
    }

    //请求 首页 Banner
    public void requestShowHomePresenter() {
        Map<String, String> map = new HashMap<>();
        // Coordinates come from CApp's static fields at call time, so they hold whatever location
        // was stored there last.
        map.put("latitude", CApp.latitude);
        map.put("longitude", CApp.longitude);
        // The resource id works as the cache key for the home header JSON, both for the early read
        // and for the save in onNext.
        final Integer homeHead = R.string.homeHead;

        String homeHeadJson = SpUtils.getString3(R.string.homeHead);
        // Cached JSON is rendered before the request goes out, so the screen has content at once.
        // The network reply later calls the same view method again.
        if (!TextUtils.isEmpty(homeHeadJson)) {
            iView.getResShowActivityView(JsonUtils.fromJson(homeHeadJson, ResShowHomeEntity.class));
        }
        $subScriber(model.showHomeModel(map), new HttpSubscriber2<ResShowHomeEntity>() {
            @Override
            public void onError(Throwable msg) {
                super.onError(msg);
                // An empty entity is shown only when nothing was cached, so a failed refresh
                // leaves the cached header on screen.
                if (TextUtils.isEmpty(homeHeadJson) && iView != null) {
                    iView.getResShowActivityView(new ResShowHomeEntity());
                }
            }

            @Override
            public void onNext(ResShowHomeEntity resShowHomeEntity) {
                super.onNext(resShowHomeEntity);
                if (iView != null) {
                    iView.getResShowActivityView(resShowHomeEntity);
                }
                // Saves the fresh reply as JSON under the same resource id for the next call's
                // early render.
                SpUtils.putString2(homeHead, JsonUtils.toJson(resShowHomeEntity));
            }
        });
    }

    //请求 首页 肚子
    public void requestShowHomeActivityPresenter() {
        Map<String, String> map = new HashMap<>();
        map.put("latitude", CApp.latitude);
        map.put("longitude", CApp.longitude);
        // Cache key for the home body list.
        final Integer homeHead = R.string.homeBody;

        String homeHeadJson = SpUtils.getString3(R.string.homeBody);
        if (!TextUtils.isEmpty(homeHeadJson)) {
            // The cached JSON is an object whose data field holds the list, matching what onNext
            // below writes. A null parse result is skipped.
            SerResShowHomeActivityEntityDao list = JsonUtils.fromJson(homeHeadJson, SerResShowHomeActivityEntityDao.class);
            if (list != null) {
                iView.getResShowActivityView(list.data);
            }
        }
        $subScriber(model.getShowHomeActivityModel(map), new HttpSubscriber2<List<AdCommonEntity>>() {
            @Override
            public void onError(Throwable msg) {
                super.onError(msg);
                // As with the header, the empty list is shown only when no cached body was
                // available.
                if (TextUtils.isEmpty(homeHeadJson) && iView != null) {
                    iView.getResShowActivityView(new ArrayList());
                }
            }

            @Override
            public void onNext(List<AdCommonEntity> list) {
                super.onNext(list);
                if (iView != null) {
                    iView.getResShowActivityView(list);
                }
                // Wraps the list in the shape the cache read above expects before saving it.
                SerResShowHomeActivityEntityDao serResShowHomeActivityEntityDao = new SerResShowHomeActivityEntityDao();
                serResShowHomeActivityEntityDao.data = list;
                SpUtils.putString2(homeHead, JsonUtils.toJson(serResShowHomeActivityEntityDao));
            }
        });
    }


    //请求 首页 区域 推荐商品
    public void requestRecommdPresenter() {
        // Fixed query: recommend and type are both "1" and keywords is an empty string. Unlike the
        // other home requests, no coordinates are sent.
        Map<String, String> map = new HashMap<>();
        map.put("recommend", "1");
        map.put("type", "1");
        map.put("keywords", "");

        // Products are cached under R.string.homeProduct, and a non-empty cache stops the
        // empty-list callback on failure.
        final Integer homeHead = R.string.homeProduct;
        String homeHeadJson = SpUtils.getString3(homeHead);
        if (!TextUtils.isEmpty(homeHeadJson)) {
            SerRecommndModeDao list = JsonUtils.fromJson(homeHeadJson, SerRecommndModeDao.class);
        }

        $subScriber(model.recommdGoodsModel(map), new HttpSubscriber2<List<ResRecommendProductEntity>>() {
            @Override
            public void onError(Throwable msg) {
                super.onError(msg);
                if (TextUtils.isEmpty(homeHeadJson) && iView != null) {
                    iView.getResRecommndView(new ArrayList());
                }
            }

            @Override
            public void onNext(List<ResRecommendProductEntity> res_recommend_goods) {
                IView2 view = iView;
                // Saves the reply, wrapped in SerRecommndModeDao, as JSON under the homeProduct
                // key.
                SerRecommndModeDao serRecommndModeDao = new SerRecommndModeDao();
                serRecommndModeDao.data = res_recommend_goods;
                SpUtils.putString2(homeHead, JsonUtils.toJson(serRecommndModeDao));
            }
        });
    }

    public void requestRecommdPresenter1() {
        // Location-based variant that sends type "1" with the stored coordinates. It passes the
        // list straight to getResRecommndView, with no caching and no error callback to the view.
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("latitude", CApp.latitude);
        map.put("longitude", CApp.longitude);

        $subScriber(model.recommdGoodsModel1(map), new HttpSubscriber2<List<RecommendDIY.Recommend>>() {
            @Override
            public void onNext(List<RecommendDIY.Recommend> res_recommend_goods) {
                if (iView != null) {
                    iView.getResRecommndView(res_recommend_goods);
                }
            }
        });
    }

    //请求 搜索热词
    public void requestSearchWordsPresenter() {
        // Hot-search words go straight to the view; no cache is kept.
        $subScriber(model.requestSearchWordsModel(), new HttpSubscriber2<SearchRecommondContentEntity>() {
            @Override
            public void onNext(SearchRecommondContentEntity searchRecommondContentEntity) {
                super.onNext(searchRecommondContentEntity);
                if (iView != null) {
                    iView.getSearchKeyWords(searchRecommondContentEntity);
                }
            }
        });
    }

    public void requestCurrentServicePresenter() {
        // Looks up the current service for the stored coordinates and forwards the reply.
        Map<String, String> map = new HashMap<>();
        map.put("latitude", CApp.latitude);
        map.put("longitude", CApp.longitude);
        $subScriber(model.homeCurrentServiceServiceModel(map), new HttpSubscriber2<CurrentServiceEntity>() {
            @Override
            public void onNext(CurrentServiceEntity currentServiceEntity) {
                super.onNext(currentServiceEntity);
                if (iView != null) {
                    iView.getCurrentServicView(currentServiceEntity);
                }
            }
        });
    }
}
