// Stand-in for the Tencent map SDK (not served / can't run here): an area on the map.
package com.tencent.tencentmap.mapsdk.maps.model;

public class Polygon {
    private final PolygonOptions options;

    public Polygon(PolygonOptions options) { this.options = options; }
}
