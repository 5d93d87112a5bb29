/*
 * Callbacks through which a home-screen presenter hands results to its view. These cover activity
 * and ad content, recommendations, search keywords, location and address data, the outcome of an
 * address change, the current service, and a color entity.
 */
package com.GarsaFen.vc.ui.mainfragment.home;

import com.GarsaFen.vc.ui.mainactivity.WhatColorEntity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.AdCommonEntity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.CurrentServiceEntity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.ResShowHomeEntity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.RecommendDIY;
import com.GarsaFen.vc.ui.mine.address.AddressListEntity;
import com.GarsaFen.vc.ui.search.entity.SearchRecommondContentEntity;
import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface IMainVIew extends IView2 {

    /**
     * Overloaded: one form takes a single home content entity and the other a list of ad entities,
     * so an implementer must handle both.
     */
    void getResShowActivityView(ResShowHomeEntity entity);
    void getResShowActivityView(List<AdCommonEntity> list);

    void getResRecommndView(List<RecommendDIY.Recommend> recommends);

    void getSearchKeyWords(SearchRecommondContentEntity searchKeyWords);


    /**
     * Delivers three boolean flags, three address strings and a location bean in one call.
     */
    void getLocationAddress(boolean isReloction, boolean isLock, boolean isSearchByNet, String address1, String address2, String address3, MainHomeLocationBean locationBean);

    /**
     * Receives the same first flag as getLocationAddress together with the address list.
     */
    void addressList(boolean isReloction, List<AddressListEntity> addressList);

    /**
     * Takes no arguments, so it only signals that an address change finished.
     */
    void modifyAddress();

    void getCurrentServicView(CurrentServiceEntity entity);
    void whatColor(WhatColorEntity entity);
}
