/*
 * View contract with two callbacks: one takes a list of SpinkListShow items, the other a single
 * SpikeListBean.
 */
package com.GarsaFen.vc.ui.product;

import com.GarsaFen.vc.ui.product.entitiy.SpinkListShow;
import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface ISpinkListShowView extends IView2 {
    void SpinkShowView(List<SpinkListShow> spinkListShowList);
    void showSpinkList(SpikeListBean spikeListBean);
}
