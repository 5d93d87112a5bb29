/*
 * Answers from the system ConnectivityManager and LocationManager services. Each check returns
 * false when the service or active network is missing, rather than throwing.
 */
package com.lorriria.lib.util;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorriria.lib.app.MartianApp;

/**
 * Network and location state. The no-argument checks use the application context.
 */
public class NetUtils {

    /**
     * The three no-argument methods are alternative names for one check on the application
     * context.
     */
    public static boolean isNetworkAvailable() {
        return isConnected(MartianApp.getInstance());
    }

    public static boolean isConnected() {
        return isConnected(MartianApp.getInstance());
    }

    public static boolean isNetworkConnected() {
        return isConnected(MartianApp.getInstance());
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // The active network is null when no network is up; the check also requires the active
        // network to be fully connected, not just connecting.
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Reports false when connected over a non-Wi-Fi type such as mobile data, since only the
        // active network is checked.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Whether the GPS provider is switched on.
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Reflects the user's switch for GPS, not whether a fix is available.
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Whether any location source (GPS or network) is switched on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Used by both connectivity checks, so a null service and no active network both become
        // null.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
