// Stand-in for the Tencent LBS search SDK (not served / can't run here): a driving route answer.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class DrivingResultObject extends BaseObject {
    public DrivingResult result;

    public static class DrivingResult {
        public List<Route> routes;
    }

    public static class Route {
        public List<LatLng> polyline;
        /** metres */
        public float distance;
        /** minutes */
        public float duration;
    }
}
