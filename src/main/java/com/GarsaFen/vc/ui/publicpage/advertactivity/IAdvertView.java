package com.GarsaFen.vc.ui.publicpage.advertactivity;

import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface IAdvertView extends IView2 {
    /**
     * Called with each advert list that loads successfully.
     */
    void setAdvertData(List<AdvertEntity> advertData);
}
