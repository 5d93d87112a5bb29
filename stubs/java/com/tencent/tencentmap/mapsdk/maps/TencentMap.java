// Stand-in for the Tencent map SDK (not served / can't run here): the map model: camera, overlays and listeners, nothing drawn.
package com.tencent.tencentmap.mapsdk.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.Arc;
import com.tencent.tencentmap.mapsdk.maps.model.ArcOptions;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);
        void onCameraChangeFinished(CameraPosition cameraPosition);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Object> overlays = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(null, 10);
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener cameraChangeListener;

    public UiSettings getUiSettings() { return uiSettings; }

    /** Moves at once; the change listener hears of it on the main looper, as after a frame. */
    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera);
        final CameraPosition now = camera;
        final OnCameraChangeListener l = cameraChangeListener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                l.onCameraChange(now);
                l.onCameraChangeFinished(now);
            });
        }
    }

    /**
     * In this stub the camera jumps at once, as in moveCamera, instead of moving over time as the
     * real map does.
     */
    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    public Marker addMarker(MarkerOptions options) { return add(new Marker(this, options)); }
    public Polyline addPolyline(PolylineOptions options) { return add(new Polyline(options)); }
    public Polygon addPolygon(PolygonOptions options) { return add(new Polygon(options)); }
    public Arc addArc(ArcOptions options) { return add(new Arc(options)); }

    /**
     * Overlays are only kept in this list and never drawn, unlike the real map.
     */
    private <T> T add(T overlay) {
        overlays.add(overlay);
        return overlay;
    }

    public void clear() { overlays.clear(); }
    public void clearAllOverlays() { overlays.clear(); }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }
    public InfoWindowAdapter getInfoWindowAdapter() { return infoWindowAdapter; }
    public void setOnCameraChangeListener(OnCameraChangeListener listener) { cameraChangeListener = listener; }
}
