// Stand-in for the Tencent LBS search SDK (not served / can't run here): a reverse-geocoding answer.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.Poi;

import java.util.List;

public class Geo2AddressResultObject extends BaseObject {
    public ReverseAddressResult result;

    public static class ReverseAddressResult {
        public AdInfo ad_info;
        public List<Poi> pois;
    }

    public static class AdInfo {
        public String province;
        public String city;
        public String district;
        public String adcode;
    }
}
