/*
 * View contract for the detection screen: audit receives the server result, or an empty string
 * when the request failed.
 */
package com.GarsaFen.vc.ui.mainactivity.detection;

import com.lorriria.lib.mvp.IView2;

public interface IdetectionView extends IView2 {

    void audit(Object b);
}
