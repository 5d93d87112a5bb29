/*
 * Callback the presenter uses to hand the fetched group list to the screen.
 */
package com.GarsaFen.vc.ui.mainfragment.found.search;

import com.lorriria.lib.mvp.IView2;

import java.util.List;

interface Iview extends IView2 {

    void getDiseaseSort(List<DiseaseSortBean> list);

}
