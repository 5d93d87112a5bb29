// Stand-in for the Tencent map SDK (not served / can't run here): a line on the map.
package com.tencent.tencentmap.mapsdk.maps.model;

public class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) { this.options = options; }
}
