/*
 * Static helpers reading the app version name, screen pixel size and device model, using the
 * context from CApp.getInstance2().
 */
package com.GarsaFen.vc.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.GarsaFen.vc.CApp;

/**
 * @description 设备信息工具
 */
public class DeviceInfo {

  public static String getVersionName() {
    String version = null;
    try {
      Context applicationContext = CApp.getInstance2().getApplicationContext();
      // 获取packagemanager的实例
      PackageManager packageManager = applicationContext.getPackageManager();
      // 0 表示不附加任何标志
      PackageInfo packInfo = packageManager.getPackageInfo(
          applicationContext.getPackageName(), 0);
      version = packInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    // Null when the package lookup throws NameNotFoundException.
    return version;
  }

  public static String getScreenSize() {
    DisplayMetrics dm = CApp.getInstance2().getResources().getDisplayMetrics();
    // Height comes first, e.g. heightPixels 1920 and widthPixels 1080 give "1920*1080".
    return String.valueOf(dm.heightPixels) + "*" + String.valueOf(dm.widthPixels);
  }

  public static String getDeviceModel() {
    return Build.MODEL;
  }
}
