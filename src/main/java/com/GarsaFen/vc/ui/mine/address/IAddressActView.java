package com.GarsaFen.vc.ui.mine.address;

import com.GarsaFen.vc.ui.shoppingTrolley.order.receiver_address.ReceiverAddressEntity;
import com.lorriria.lib.mvp.IBaseView;

import java.util.List;

/**
 * Callbacks the presenter makes after the address list, delete and modify requests finish.
 */
public interface IAddressActView extends IBaseView {
    void addressList(List<AddressListEntity> list);

    void delAddress(String id);

    void modifyAddress(ReceiverAddressEntity t);
}
