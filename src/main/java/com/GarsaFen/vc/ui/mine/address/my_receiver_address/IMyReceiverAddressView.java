/*
 * Callback that receives the loaded receiver addresses, or an empty list when loading fails.
 */
package com.GarsaFen.vc.ui.mine.address.my_receiver_address;

import com.lorriria.lib.mvp.IView2;

import java.util.List;

/**
 * ViewInterface
 */
public interface IMyReceiverAddressView extends IView2 {
    void changeAddress(List<MyReceiverAddressEntity> list);
}
