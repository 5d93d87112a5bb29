/*
 * Callbacks that a statistics screen receives from its presenter: one page of registrations, or a
 * list of orders.
 */
package com.GarsaFen.vc.ui.mine.generalize.statistics;

import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface IStatisticslView extends IView2 {

    void myExtensionMobile(StatisticsRegisterEntity statisticsRegisterEntity);

    void registerMember(List<StatisticsOrderEntity> statisticsOrderEntities);
}
