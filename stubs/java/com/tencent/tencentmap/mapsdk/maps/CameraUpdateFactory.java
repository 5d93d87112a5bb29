// Stand-in for the Tencent map SDK (not served / can't run here): builds camera moves.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

public class CameraUpdateFactory {
    public static CameraUpdate newLatLng(LatLng latLng) { return new CameraUpdate(latLng, null, 0, null); }
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) { return new CameraUpdate(latLng, zoom, 0, null); }
    /**
     * In this stub the padding is ignored and the zoom kept, whereas the real SDK fits the camera
     * to the bounds.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) { return new CameraUpdate(null, null, 0, bounds); }
    public static CameraUpdate zoomIn() { return new CameraUpdate(null, null, 1, null); }
    public static CameraUpdate zoomOut() { return new CameraUpdate(null, null, -1, null); }
    public static CameraUpdate zoomTo(float zoom) { return new CameraUpdate(null, zoom, 0, null); }
}
