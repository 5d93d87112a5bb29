/*
 * Callbacks the presenter uses to hand each loaded result to the screen, one for each request in
 * the loading chain.
 */
package com.GarsaFen.vc.ui.mainfragment.found;

import com.GarsaFen.vc.ui.mainfragment.home.entity.CurrentServiceEntity;
import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface MainFoundView extends IView2 {
    void getPromiseTag(List<MainFoundTagBean> pBean);
    void getDrugSort(MainFoundSortBean pBean);
    void getDrugDisease(MainFoundDiseaseBean pBean);
    void getCurrentServicView(CurrentServiceEntity pBean);
}
