/*
 * View contract that the presenter calls with the loaded contact data.
 */
package com.GarsaFen.vc.ui.mine.cs;

import com.lorriria.lib.mvp.IView2;

public interface ICsContactView extends IView2 {

    void getCsContantView(CsContactEntity csContact);
}
