// Stand-in for the Tencent map SDK (not served / can't run here): a camera move: new centre, zoom or bounds applied to the camera position.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

public class CameraUpdate {
    final LatLng target;
    final Float zoom;
    final float zoomBy;
    final LatLngBounds bounds;

    CameraUpdate(LatLng target, Float zoom, float zoomBy, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
        this.bounds = bounds;
    }

    CameraPosition apply(CameraPosition from) {
        LatLng t = bounds != null && bounds.southwest != null ? bounds.getCenter() : target;
        return new CameraPosition(t != null ? t : from.target, (zoom != null ? zoom : from.zoom) + zoomBy);
    }
}
