/*
 * Turns view requests into model calls, subscribes to them through $subScriber with
 * HttpSubscriber2, and passes the results back to IAddressActView. delAddress and modifyAddress
 * build a string map of request fields for the model. Only success is forwarded to the view for
 * those two; addressList also reports an empty list on error.
 */
package com.GarsaFen.vc.ui.mine.address;

import com.GarsaFen.vc.ui.shoppingTrolley.order.receiver_address.ReceiverAddressEntity;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressActPresenter extends MartianPersenter<IAddressActView, AddressActMode> {
    public AddressActPresenter(IAddressActView iView) {
        super(iView);
    }

    public void addressList() {
        $subScriber(model.addressList(), new HttpSubscriber2<List<AddressListEntity>>() {
            @Override
            public void onError(Throwable e) {
                // On error the view still gets an empty list, so it can render an empty state;
                // iView is not checked here, unlike in onNext.
                super.onError(e);
                iView.addressList(new ArrayList<AddressListEntity>());
            }

            @Override
            public void onNext(List<AddressListEntity> o) {
                super.onNext(o);
                if (iView != null) {
                    iView.addressList(o);
                }
            }
        });
    }

    public void delAddress(String addressId) {
        Map<String, String> map = new HashMap<>();
        map.put("addressId", addressId);
        $subScriber(model.delAddress(map), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object o) {
                // Echoes the id that was requested, not a value from the response.
                iView.delAddress(addressId);
            }
        });
    }

    public void modifyAddress(String addressId, String title, String phone, String proviner, String city, String area,
                              String street, String address, String label, String defualt, String latitude, String longitude, String region_code) {
        // Keys are the request field names, spelled as the model expects; HashMap accepts the null
        // values that unset fields such as label or defualt can carry.
        Map<String, String> map = new HashMap<>();
        map.put("addressId", addressId);
        map.put("title", title);
        map.put("phone", phone);
        map.put("proviner", proviner);
        map.put("city", city);
        map.put("area", area);
        map.put("street", street);
        map.put("address", address);
        map.put("label", label);
        map.put("defualt", defualt);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("region_code", region_code);
        // Errors are left to HttpSubscriber2's default handling, so the view is not called back
        // when saving fails.
        $subScriber(model.modifyAddress(map), new HttpSubscriber2<ReceiverAddressEntity>() {
            @Override
            public void onNext(ReceiverAddressEntity o) {
                iView.modifyAddress(o);
            }
        });
    }

    @Override
    protected AddressActMode createModel() {
        // The base class uses this to create the model that the methods above call.
        return new AddressActMode();
    }
}
