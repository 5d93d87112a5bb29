/*
 * Interface through which the presenter hands the loaded address list to the screen.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.receiver_address;

import com.lorriria.lib.mvp.IView;

import java.util.List;

public interface IReceiverAddressView extends IView {

	void selectAddress(List<ReceiverAddressEntity> object);
}
