package com.GarsaFen.vc.ui.mine.address.my_receiver_address;

import com.lorriria.lib.mvp.IBaseView;

import java.util.List;

/**
 * ViewInterface
 */
public interface IMyReceiverAddressView extends IBaseView {
    /**
     * Receives the address list, or an empty list when the request fails.
     */
    void changeAddress(List<MyReceiverAddressEntity> list);
}
