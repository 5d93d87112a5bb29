// Stand-in for the Tencent LBS search SDK (not served / can't run here): a place-name suggestion answer.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class SuggestionResultObject extends BaseObject {
    public List<SuggestionData> data;

    public static class SuggestionData {
        public String title;
        public String address;
        public LatLng latLng;
        public String province;
        public String city;
        public String district;
        public String adcode;
    }
}
