/*
 * Wraps one spike-sale goods item in its own type.
 */
package com.GarsaFen.vc.ui.product;

public class SpikeLisTopViewEntity {

    public SpikeListBean.GoodsBean entity;
}
