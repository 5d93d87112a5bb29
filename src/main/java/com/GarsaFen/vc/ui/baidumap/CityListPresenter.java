/*
 * Drives the city list view: each method subscribes to a model Observable through $subScriber and
 * passes the resulting list to the matching view callback.
 */
package com.GarsaFen.vc.ui.baidumap;

import com.GarsaFen.vc.ui.mine.address.AddressListEntity;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.List;

public class CityListPresenter extends MartianPersenter<ICityListView, CityListModel> {
    public CityListPresenter(ICityListView iView) {
        super(iView);
    }

    /**
     * Only onNext is overridden, so a failed city request is handled by HttpSubscriber2's own
     * onError and never reaches addressCityListView.
     */
    public void addressCityListPresenter() {
        $subScriber(model.addressCityListModel(), new HttpSubscriber2<List<CityListEntity>>() {
            @Override
            public void onNext(List<CityListEntity> cityListEntities) {
                super.onNext(cityListEntities);
                iView.addressCityListView(cityListEntities);
            }
        });
    }

    /**
     * The onError override only defers to the base class. Unlike the city method, onNext checks
     * the view for null before calling it.
     */
    public void addressList() {
        $subScriber(model.addressList(), new HttpSubscriber2<List<AddressListEntity>>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(List<AddressListEntity> listEntityList) {
                super.onNext(listEntityList);
                if (iView != null) {
                    iView.addressList(listEntityList);
                }
            }
        });
    }

    @Override
    protected CityListModel createModel() {
        return new CityListModel();
    }
}
