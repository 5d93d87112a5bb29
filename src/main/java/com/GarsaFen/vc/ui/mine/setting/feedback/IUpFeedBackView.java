/*
 * Lets UpFeedBackPresenter report a sent submission and the loaded category list back to the
 * screen.
 */
package com.GarsaFen.vc.ui.mine.setting.feedback;

import com.lorriria.lib.mvp.IView;

import java.util.List;

public interface IUpFeedBackView extends IView {

    void getPromiseView();

    void promiseListView(List<UpFeedBackEntity> list);
}
