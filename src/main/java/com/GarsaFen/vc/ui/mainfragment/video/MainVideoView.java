/*
 * Callback through which the presenter delivers a page of videos, or null on failure.
 */
package com.GarsaFen.vc.ui.mainfragment.video;

import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface MainVideoView extends IView2 {
    void mainVideoList(List<VideoListBean> resultObj);
}
