/*
 * Drives the sort screen's four requests: it builds each request's parameters, subscribes to the
 * model's Observable through the base class's $subScriber, and passes each result to the view if
 * one is attached. The two category requests follow a cache-then-network order. A JSON copy stored
 * through SpUtils is shown at once; then the server's result is shown and written back as the new
 * cache. As a result, the view may receive the same callback twice for one request.
 */
package com.GarsaFen.vc.ui.mainfragment.mainSort;

import android.text.TextUtils;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.ui.mainfragment.home.entity.CurrentServiceEntity;
import com.GarsaFen.vc.ui.mainfragment.mainSort.entity.MainSortBigTypeCacheEntity;
import com.GarsaFen.vc.ui.mainfragment.mainSort.entity.MainSortBigTypeEntity;
import com.GarsaFen.vc.ui.mainfragment.mainSort.entity.MainSortProductListEntity;
import com.GarsaFen.vc.ui.mainfragment.mainSort.entity.MainSortProductListEntityCache;
import com.GarsaFen.vc.ui.search.entity.SearchRecommondContentEntity;
import com.lorriria.lib.util.JsonUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainSortPresenter extends MartianPersenter<IMainSortView, MainSortModel> {

    public MainSortPresenter(IMainSortView iView) {
        super(iView);
    }

    @Override
    protected MainSortModel createModel() {
        return new MainSortModel();
    }

    //获取当前门店配送信息
    public void requestCurrentServicePresenter() {
        Map<String, String> map = new HashMap<>();
        // Location is read from the app-wide CApp fields at call time, so the request uses
        // whatever values they hold when the method runs.
        map.put("latitude", CApp.latitude);
        map.put("longitude", CApp.longitude);
        $subScriber(model.homeCurrentServiceServiceModel(map), new HttpSubscriber2<CurrentServiceEntity>() {
            @Override
            public void onNext(CurrentServiceEntity entity) {
                super.onNext(entity);
                // The result comes back asynchronously, so the view is checked before it is used.
                if (iView != null) {
                    iView.getCurrentServicView(entity);
                }
            }
        });
    }

    //获取搜索关键词
    public void requestSearchWordsPresenter() {
        $subScriber(model.requestSearchWordsModel(), new HttpSubscriber2<SearchRecommondContentEntity>() {
            @Override
            public void onNext(SearchRecommondContentEntity entity) {
                super.onNext(entity);
                if (iView != null) {
                    iView.getSearchKeyWords(entity);
                }
            }
        });
    }

    //获取分类大分类
    public void requestTypeGetBigTypeListPresenter() {
        // The cached list is kept as JSON under the sortMain key, wrapped in a
        // MainSortBigTypeCacheEntity whose data field holds the list. An empty or missing entry
        // skips straight to the network request.
        String sortMain = SpUtils.getString3(R.string.sortMain);
        if (!TextUtils.isEmpty(sortMain)) {
            iView.typeGetBigTypeListView(JsonUtils.fromJson(sortMain, MainSortBigTypeCacheEntity.class).data);
        }
        $subScriber(model.typeGetBigTypeListModel(), new HttpSubscriber2<List<MainSortBigTypeEntity>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(List<MainSortBigTypeEntity> entities) {
                super.onNext(entities);
                if (iView != null) {
                    iView.typeGetBigTypeListView(entities);
                }
                // The cache is overwritten only on success, so after a failed request the next
                // call first shows the previous copy.
                MainSortBigTypeCacheEntity bigTypeCacheEntity = new MainSortBigTypeCacheEntity();
                bigTypeCacheEntity.data = entities;
                SpUtils.putString2(R.string.sortMain, JsonUtils.toJson(bigTypeCacheEntity));
            }
        });
    }

    //获取分类小分类
    public void requestTypeGetSmallTypeListPresenter(String bigTypeId) {
        // Small-category lists are cached per big category, with the category id itself as the
        // key, so opening two big categories stores two separate entries.
        String sortSmall = SpUtils.getString4(bigTypeId);
        if (!TextUtils.isEmpty(sortSmall)) {
            iView.getSmallTypeListView(JsonUtils.fromJson(sortSmall, MainSortProductListEntityCache.class).data);
        }
        $subScriber(model.typeGetSmallTypeListModel(bigTypeId), new HttpSubscriber2<List<MainSortProductListEntity>>() {
            @Override
            public void onNext(List<MainSortProductListEntity> entities) {
                super.onNext(entities);
                if (iView != null) {
                    iView.getSmallTypeListView(entities);
                }
                MainSortProductListEntityCache cache = new MainSortProductListEntityCache();
                cache.data = entities;
                SpUtils.putString3(bigTypeId, JsonUtils.toJson(cache));
            }
        });
    }

}
