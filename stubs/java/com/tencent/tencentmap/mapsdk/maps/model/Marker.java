// Stand-in for the Tencent map SDK (not served / can't run here): a marker on the map; its info window is built by the map's adapter.
package com.tencent.tencentmap.mapsdk.maps.model;

import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;

public class Marker {
    private final TencentMap map;
    private final MarkerOptions options;
    private View infoWindow;

    public Marker(TencentMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() { return options.getPosition(); }

    public void showInfoWindow() {
        TencentMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        if (adapter == null) return;
        infoWindow = adapter.getInfoWindow(this);
        if (infoWindow == null) infoWindow = adapter.getInfoContents(this);
    }
}
