// Stand-in for update_app (not served / can't run here): where the apk would be, and an installer that installs nothing.
package com.vector.update_app.utils;

import android.app.Activity;

import com.vector.update_app.UpdateAppBean;

import java.io.File;

public class AppUpdateUtils {
    public static File getAppFile(UpdateAppBean bean) {
        String url = bean.getApkFileUrl() == null ? "" : bean.getApkFileUrl();
        String name = url.substring(url.lastIndexOf('/') + 1);
        return new File(bean.getTargetPath() + File.separator + bean.getNewVersion(), name.endsWith(".apk") ? name : "update.apk");
    }

    public static boolean appIsDownloaded(UpdateAppBean bean) {
        File file = getAppFile(bean);
        return file.isFile() && file.length() > 0;
    }

    public static boolean installApp(Activity activity, File file) { return false; }
}
