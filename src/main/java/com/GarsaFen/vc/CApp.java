package com.GarsaFen.vc;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.GarsaFen.vc.network.RequestApiPath;
import com.GarsaFen.vc.network.SeaCodeVerify;
import com.GarsaFen.vc.network.interceptor.ParamsInterceptor;
import com.GarsaFen.vc.ui.mainactivity.SystemVersionEntity;
import com.lorriria.lib.app.MartianApp;
import com.lorriria.lib.util.SpUtils;
import com.walid.rxretrofit.HttpManager;

import org.greenrobot.eventbus.EventBus;

/**
 * The application: sets up the request layer (base address from the setting api.base.url), holds
 * the chosen location that signed requests and screens read, and tells screens when the app comes
 * back to the foreground.
 */
public class CApp extends MartianApp {
    /** Location of the chosen address; "0" until one is known. */
    public static String latitude = "0";
    public static String longitude = "0";
    /** Id of the chosen delivery address. */
    public static String cityName = "";
    /** City of the chosen address; "选择城市" until one is chosen. */
    public static String cityText = "选择城市";
    /** Text of the chosen address; "定位中" while locating. */
    public static String locationText = "定位中";
    /** Area code of the chosen address. */
    public static String districtName = "";
    public static String addressId = "";
    public static String defaultAddressId = "";
    /** Whether the chosen address is inside delivery time. */
    public static boolean hasCity;
    /** Whether a store serves the chosen address. */
    public static boolean hasLocation;
    public static boolean hasAddress;
    public static boolean redTagStyle;
    /** Company id of the store serving the chosen address. */
    public static String t = "";
    /** Screens of the app now open (created and not yet destroyed). */
    public static int launchCounter;

    public boolean apiReady;
    private OnRetrofitInitListener onRetrofitInitListener;
    private SystemVersionEntity systemVersion;
    private int startedScreens;
    private boolean wasStarted;
    private boolean changingConfig;

    public interface OnRetrofitInitListener {
        void onRetrofitInit();
    }

    /** Posted sticky when the app first comes to the foreground. */
    public static class GuideEvent {
    }

    public static CApp getInstance() {
        return (CApp) MartianApp.getInstance();
    }

    public static CApp getInstance2() {
        return getInstance();
    }

    public static CApp i() {
        return getInstance();
    }

    @Override
    protected void onInit() {
        String base = System.getProperty("api.base.url", RequestApiPath.A_BASE_URL);
        HttpManager.getInstance().init(base, new SeaCodeVerify(), new ParamsInterceptor());
        apiReady = true;
        if (onRetrofitInitListener != null) {
            onRetrofitInitListener.onRetrofitInit();
        }
        registerActivityLifecycleCallbacks(new ScreenTracker());
    }

    public void setOnRetrofitInitListener(OnRetrofitInitListener listener) {
        this.onRetrofitInitListener = listener;
    }

    /** Whether another of the app's screens is already open besides the one asking. */
    public boolean isActivityVisible() {
        return launchCounter > 1;
    }

    public int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    private PackageInfo packageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The server's version and maintenance status, once MainActivity has fetched it. */
    public SystemVersionEntity getSystemVersion() {
        return systemVersion;
    }

    public SystemVersionEntity f() {
        return getSystemVersion();
    }

    public void setSystemVersion(SystemVersionEntity systemVersion) {
        this.systemVersion = systemVersion;
    }

    /**
     * Counts open and started screens. The first start posts a sticky GuideEvent; each later
     * return to the foreground posts "applicationForeground"; going to the background stores the
     * time under appStopTime.
     */
    private class ScreenTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            launchCounter++;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (startedScreens++ == 0 && !changingConfig) {
                if (wasStarted) {
                    EventBus.getDefault().post("applicationForeground");
                } else {
                    wasStarted = true;
                    EventBus.getDefault().postSticky(new GuideEvent());
                }
            }
            changingConfig = false;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            changingConfig = activity.isChangingConfigurations();
            if (--startedScreens == 0 && !changingConfig) {
                SpUtils.putLong(R.string.appStopTime, System.currentTimeMillis());
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (launchCounter > 0) {
                launchCounter--;
            }
        }
    }
}
