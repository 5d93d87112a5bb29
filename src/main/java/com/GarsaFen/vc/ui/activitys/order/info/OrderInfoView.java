/*
 * Screen callbacks the presenter uses for search results, disease labels, patients and questions.
 */
package com.GarsaFen.vc.ui.activitys.order.info;

import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface OrderInfoView extends IView2 {

    void diseaseList(List<String> data);

    void peopleList(List<OrderInfoPeopleBean> data);
    void questionList(List<OrderQuestionBean> data);


    void diseaseInfo(List<String> labels);
}
