package com.GarsaFen.vc.ui.mine.address.my_receiver_address;

import java.io.Serializable;

/**
 * Reply item of the address change call; the callers read no field of it.
 */
public class MyReceiverAddressEntity implements Serializable {
}
