// Stand-in for the Tencent location SDK (not served / can't run here): reports the FixedPlace once per request, later, on the
// given looper (main looper by default), unless the listener was removed first.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class TencentLocationManager {
    private static TencentLocationManager instance;
    private static boolean agreePrivacy;
    private final Set<TencentLocationListener> listeners = new HashSet<>();
    private int coordinateType;

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) instance = new TencentLocationManager();
        return instance;
    }

    public static void setUserAgreePrivacy(boolean agree) { agreePrivacy = agree; }

    public void setCoordinateType(int type) { coordinateType = type; }

    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        listeners.add(listener);
        // Each call posts a single fix and ignores the request's interval, whereas the real SDK
        // keeps reporting at that interval until removeUpdates.
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(() -> {
            if (!listeners.contains(listener)) return;
            final int error = FixedPlace.error();
            final double lat = error == 0 ? FixedPlace.lat() : 0, lng = error == 0 ? FixedPlace.lng() : 0;
            listener.onLocationChanged(new TencentLocation() {
                @Override
                public double getLatitude() { return lat; }

                @Override
                public double getLongitude() { return lng; }
            }, error, error == 0 ? "OK" : "ERROR");
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) { listeners.remove(listener); }
}
