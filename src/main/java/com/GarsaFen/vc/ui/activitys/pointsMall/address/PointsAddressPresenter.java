/*
 * Turns view requests for the address screen into model calls and reports results back through
 * PointsAddressView. Each public method builds any request parameters, subscribes to the matching
 * PointsAddressModel Observable through $subScriber, and on a result calls the one view method for
 * that request. Only onNext is overridden, so failures are not handled in this class.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.address;

import com.GarsaFen.vc.ui.activitys.pointsMall.address.add.PointsAddressHotBean;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointsAddressPresenter extends MartianPersenter<PointsAddressView, PointsAddressModel> {

    public PointsAddressPresenter(PointsAddressView iView) {
        super(iView);
    }

    @Override
    protected PointsAddressModel createModel() {
        return new PointsAddressModel();
    }

    public void pointsAddressList() {
        $subScriber(model.pointsAddressList(), new HttpSubscriber2<List<PointsAddressBean>>() {
            @Override
            public void onNext(List<PointsAddressBean> bannerBeen) {
                // The null check drops the result when no view is set.
                if (iView != null) iView.sendAddressList(bannerBeen);
            }
        });
    }

    public void pointsHotCity() {
        $subScriber(model.pointsHotCity(), new HttpSubscriber2<List<PointsAddressHotBean>>() {
            @Override
            public void onNext(List<PointsAddressHotBean> pointsAddressBeans) {
                if (iView != null) iView.sendAddressHot(pointsAddressBeans);
            }
        });
    }

    public void pointsAddressEdit(String address_id, String consignee, String mobile, String
            province, String province_id,
                                  String city, String city_id, String district, String district_id,
                                  String address,
                                  String label, String defualt) {
        // Argument names map to keys as written: address_id goes under "addressId" and defualt
        // under "defualt". All twelve values are put as given, including null or empty strings.
        Map<String, String> parms = new HashMap<>();
        parms.put("addressId", address_id);
        parms.put("consignee", consignee);
        parms.put("mobile", mobile);
        parms.put("province", province);
        parms.put("province_id", province_id);
        parms.put("city", city);
        parms.put("city_id", city_id);
        parms.put("district", district);
        parms.put("district_id", district_id);
        parms.put("address", address);
        parms.put("label", label);
        parms.put("defualt", defualt);
        $subScriber(model.pointsAddressEdit(parms), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object pointsAddressBeans) {
                // The server's response object is discarded, so the view gets only the signal.
                if (iView != null) iView.sendAddressEdit();
            }
        });
    }

    public void pointsAddressDelete(String address_id) {
        Map<String, String> parms = new HashMap<>();
        // Uses the same "addressId" key as pointsAddressEdit.
        parms.put("addressId", address_id);
        $subScriber(model.pointsAddressDelete(parms), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object pointsAddressBeans) {
                if (iView != null) iView.sendAddressDelete();
            }
        });
    }

}
