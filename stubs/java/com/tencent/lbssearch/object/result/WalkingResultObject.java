// Stand-in for the Tencent LBS search SDK (not served / can't run here): a walking route answer.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class WalkingResultObject extends BaseObject {
    public WalkingResult result;

    public static class WalkingResult {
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
