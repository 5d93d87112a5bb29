// Stand-in for the Tencent LBS search SDK (not served / can't run here): a reverse-geocoding question.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Geo2AddressParam {
    public final LatLng location;
    public boolean poi;
    public PoiOptions poiOptions = new PoiOptions();

    public Geo2AddressParam(LatLng location) { this.location = location; }

    public Geo2AddressParam getPoi(boolean poi) { this.poi = poi; return this; }
    public Geo2AddressParam setPoiOptions(PoiOptions options) { poiOptions = options; return this; }

    public static class PoiOptions {
        public int pageIndex = 1, pageSize = 10, radius = 1000;

        public PoiOptions setPageIndex(int pageIndex) { this.pageIndex = pageIndex; return this; }
        public PoiOptions setPageSize(int pageSize) { this.pageSize = pageSize; return this; }
        public PoiOptions setRadius(int radius) { this.radius = radius; return this; }
    }
}
