// Stand-in for the Tencent map SDK (not served / can't run here): what an area is made of.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolygonOptions {
    private final List<LatLng> points = new ArrayList<>();
    private int fillColor;

    public PolygonOptions add(List<LatLng> list) {
        if (list != null) points.addAll(list);
        return this;
    }

    public PolygonOptions fillColor(int color) { fillColor = color; return this; }
}
