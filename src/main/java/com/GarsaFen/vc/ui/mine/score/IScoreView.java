/*
 * Callbacks for a loaded points page or a failed points request.
 */
package com.GarsaFen.vc.ui.mine.score;

import com.lorriria.lib.mvp.IView2;

public interface IScoreView extends IView2 {

    void getScoreListView(ScorceItemEntity entity);

    void getScoreListErrorView();
}
