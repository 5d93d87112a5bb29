/*
 * Turns each connectivity broadcast into an EventBus post. The receiver reads the active network
 * at the moment the broadcast arrives and wraps only the online flag in an event object for
 * subscribers to read.
 */
package com.GarsaFen.vc.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Hears connectivity changes and posts a {@link NetworkChangeEvent} saying whether the device is
 * now online.
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    public static class NetworkChangeEvent {
        public final boolean isConnected;

        public NetworkChangeEvent(boolean isConnected) {
            this.isConnected = isConnected;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and a missing active network both count as offline, so
        // the event still goes out, carrying false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        EventBus.getDefault().post(new NetworkChangeEvent(info != null && info.isConnected()));
    }
}
