/*
 * View callbacks for the member card list result and for a successful card bind.
 */
package com.GarsaFen.vc.ui.mine.setting.membercard;

import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface IMemberCardView extends IView2 {
    void getMemberCardListView(List<MemberCardEntity> memberCardEntities);
    void     respMemberCardBindView();
}
