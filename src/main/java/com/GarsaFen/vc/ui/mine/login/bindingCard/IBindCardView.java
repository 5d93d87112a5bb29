/*
 * Callback through which BindCardPresenter delivers the fetched member card list.
 */
package com.GarsaFen.vc.ui.mine.login.bindingCard;

import com.lorriria.lib.mvp.IView2;

public interface IBindCardView extends IView2 {
    void getMemberCardERPListView(CardListEntity cardListEntity);
}
