/*
 * Callbacks the address presenter uses to deliver the loaded list, a deleted id, or a modification
 * result.
 */
package com.GarsaFen.vc.ui.mine.address;

import com.GarsaFen.vc.ui.shoppingTrolley.order.receiver_address.ReceiverAddressEntity;
import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface IAddressActView extends IView2 {
    void addressList(List<AddressListEntity> list);

    void delAddress(String id);

    void modifyAddress(ReceiverAddressEntity t);
}
