// Stand-in for the Tencent map SDK (not served / can't run here): what an arc between two points is made of.
package com.tencent.tencentmap.mapsdk.maps.model;

public class ArcOptions {
    private LatLng start, end;
    private float angle, width;
    private int color;

    public ArcOptions points(LatLng start, LatLng end) { this.start = start; this.end = end; return this; }
    public ArcOptions angle(float angle) { this.angle = angle; return this; }
    public ArcOptions width(float width) { this.width = width; return this; }
    public ArcOptions color(int color) { this.color = color; return this; }
}
