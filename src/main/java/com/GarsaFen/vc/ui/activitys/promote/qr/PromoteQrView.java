/*
 * Callback the presenter uses to deliver promotion QR data to the screen.
 */
package com.GarsaFen.vc.ui.activitys.promote.qr;

import com.lorriria.lib.mvp.IView2;

public interface PromoteQrView extends IView2 {
    void qrCodeSuccess(PromoteQrBean bean);
}
