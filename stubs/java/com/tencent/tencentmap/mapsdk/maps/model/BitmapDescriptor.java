// Stand-in for the Tencent map SDK (not served / can't run here): a marker icon (the resource it was made from).
package com.tencent.tencentmap.mapsdk.maps.model;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) { this.resourceId = resourceId; }
}
