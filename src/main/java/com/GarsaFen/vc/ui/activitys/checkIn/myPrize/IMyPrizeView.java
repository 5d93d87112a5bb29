/*
 * Callback through which the prize presenter hands a loaded page to the screen.
 */
package com.GarsaFen.vc.ui.activitys.checkIn.myPrize;

import com.lorriria.lib.mvp.IView;

import java.util.List;

public interface IMyPrizeView extends IView {

    void myPrizeList(List<MyPrizeEntity> mPrizeEntities);
}
