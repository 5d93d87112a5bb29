/*
 * Callbacks the presenter calls on success, one for each of the three epidemic requests.
 */
package com.GarsaFen.vc.ui.activitys.epidemic;

import com.lorriria.lib.mvp.IView2;

public interface EpidemicView extends IView2 {


    void deleteEpidemicInfo(int type, String idCard, int position);

    void sendEpidemicInfo(int type, EpidemicBean epidemicBean);

    void updateEpidemicInfo(EpidemicUpBean epidemicBean);

}
