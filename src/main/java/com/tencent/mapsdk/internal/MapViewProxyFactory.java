/*
 * Creates map view proxies by first initializing the shared PluginManager with a key built from
 * the options, then asking that manager's delegate factory for a proxy. initAndCreateProxy does
 * this synchronously on the calling thread. initPluginAsync instead runs initialization on a new
 * thread named "tms-plugin" and passes the parent, options and callback to a listener, with a
 * main-looper handler for delivery.
 */
package com.tencent.mapsdk.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.tencent.map.tools.Callback;
import com.tencent.tencentmap.mapsdk.maps.BaseMapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions;

public final class MapViewProxyFactory {
    public final Context context;

    public MapViewProxyFactory(Context context) {
        // Keeps the application context rather than the one passed in; a null argument throws
        // NullPointerException here.
        this.context = context.getApplicationContext();
    }

    private BaseMapView.MapViewProxy initAndCreateProxy(ViewGroup parent, @NonNull TencentMapOptions options) {
        // Initialization must finish before delegateFactory is read on the next line, since the
        // proxy comes from that factory.
        PluginManager.getInstance().init(this.context, buildPluginKey(options));
        return createMapViewProxy(PluginManager.getInstance().delegateFactory, parent, options);
    }

    public final BaseMapView.MapViewProxy createMapViewProxy(MapViewDelegateFactory mapViewDelegateFactory, ViewGroup parent, TencentMapOptions options) {
        // The context handed to the delegate is always the application context stored by the
        // constructor.
        return mapViewDelegateFactory.createDelegate(this.context, options, parent);
    }

    private void initPluginAsync(ViewGroup parent, @NonNull TencentMapOptions options, Callback<BaseMapView.MapViewProxy> callback) {
        PluginManager pluginManager = PluginManager.getInstance();
        Context context = this.context;
        String pluginKey = buildPluginKey(options);
        MapViewProxyFactory$1 listener = new MapViewProxyFactory$1(this, parent, options, callback);
        // results are delivered back on the main thread
        Handler handler = new Handler(Looper.getMainLooper());
        // Each call starts a separate thread, so repeated calls run initialization concurrently.
        new Thread(new PluginManager$4(pluginManager, context, pluginKey, handler, listener), "tms-plugin").start();
    }

    // Builds "<mapKey>,<customUserId>", falling back to the configured key and "undefined"
    public final String buildPluginKey(TencentMapOptions options) {
        String mapKey = options.getMapKey();
        // Example: a map key of "abc" with no custom user id yields "abc,undefined".
        if (StringHelper.isEmpty(mapKey)) {
            mapKey = ConfigReader.readValue(this.context, "TencentMapSDK");
        }
        String customUserId = options.getCustomUserId();
        if (TextUtils.isEmpty(customUserId)) {
            customUserId = "undefined";
        }
        return mapKey + "," + customUserId;
    }
}
