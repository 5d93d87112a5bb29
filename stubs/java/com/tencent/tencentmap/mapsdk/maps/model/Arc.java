// Stand-in for the Tencent map SDK (not served / can't run here): an arc on the map.
package com.tencent.tencentmap.mapsdk.maps.model;

public class Arc {
    private final ArcOptions options;

    public Arc(ArcOptions options) { this.options = options; }
}
