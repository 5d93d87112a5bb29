// Stand-in for the Tencent LBS search SDK (not served / can't run here): a driving route question.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class DrivingParam {
    public final LatLng from;
    public final LatLng to;

    public DrivingParam(LatLng from, LatLng to) {
        this.from = from;
        this.to = to;
    }
}
