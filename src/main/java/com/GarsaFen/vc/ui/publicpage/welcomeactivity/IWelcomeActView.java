/*
 * View contract for the welcome screen, receiving advert images and service state from
 * WelcomeActPresenter's two requests.
 */
package com.GarsaFen.vc.ui.publicpage.welcomeactivity;

import com.GarsaFen.vc.ui.publicpage.advertactivity.AdvertEntity;
import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface IWelcomeActView extends IView2 {

    //设置广告图
    void setAdDatas(List<AdvertEntity> datas);
    //设置服务状态
    void setWelcomeData(ServiceStateEntity data);


}
