package com.GarsaFen.vc.ui.shoppingTrolley.coupons;

import com.lorriria.lib.mvp.c;

import java.util.List;

public interface ICouponsActView extends c {

    /**
     * Receives an empty list when loading the coupons fails.
     */
    void couponsListView(List<CouponsEntity> couponsEntities);

    /**
     * Called only after a coupon claim succeeds.
     */
    void getCouponsView();
}
