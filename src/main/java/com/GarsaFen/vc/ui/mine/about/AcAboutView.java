/*
 * Callbacks for the version-check presenter: one receives the version data, the other signals that
 * the request failed.
 */
package com.GarsaFen.vc.ui.mine.about;

import com.GarsaFen.vc.ui.mainactivity.SystemVersionEntity;
import com.lorriria.lib.mvp.IView2;

public interface AcAboutView extends IView2 {
    void bindAcAboutData(SystemVersionEntity data);

    void workAcAboutFail();
}
