/*
 * Callbacks the city list presenter uses to hand city entries and address entries to the view.
 */
package com.GarsaFen.vc.ui.baidumap;

import com.GarsaFen.vc.ui.mine.address.AddressListEntity;
import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface ICityListView extends IView2 {


    void addressCityListView(List<CityListEntity> advisoryListEntities);

    void addressList(List<AddressListEntity> entities);
}
