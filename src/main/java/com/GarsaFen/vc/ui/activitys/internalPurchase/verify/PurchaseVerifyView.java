/*
 * Callback the verification presenter uses to tell the screen that verification succeeded.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.verify;

import com.lorriria.lib.mvp.IView2;

public interface PurchaseVerifyView extends IView2 {
    void sendVerifySuccess();
}
