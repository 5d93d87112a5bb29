package com.GarsaFen.vc.ui.publicpage.advertactivity;

import com.lorriria.lib.mvp.IView2;

public interface IAdvertView extends IView2 {
    /**
     * Called with each advert entity that loads successfully.
     */
    void setAdvertData(AdvertEntity advertData);
}
