/*
 * Callback through which the goods presenter delivers the list of goods for a video to its screen.
 */
package com.GarsaFen.vc.ui.mainfragment.video.detail;

import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface MainVideoDetailView extends IView2 {
    void videoGoodsList(List<MainVideoDetailGoodsBean> mainVideoGoodsBean);
}
