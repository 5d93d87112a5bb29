/*
 * Callbacks the main screen's presenter uses to hand back the cart count, opening ad, version,
 * message counts, send info and an update notice.
 */
package com.GarsaFen.vc.ui.mainactivity;

import com.GarsaFen.vc.ui.product.details.ProductCartNumBean;
import com.lorriria.lib.mvp.IView;

public interface IMainActView extends IView {
    void showCartNum(ProductCartNumBean data);
    void getMainAd(MainAdBean data);
    void getSystemVersion(SystemVersionEntity result);
    void getMsgNums(MsgNumsEntity data);
    void sendInfo(SendInfoEntity data);
    void sendMainUpdate(String message);

}
