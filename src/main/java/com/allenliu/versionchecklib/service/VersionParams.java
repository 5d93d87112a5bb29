/*
 * Declares the accessors through which callers obtain an UpdateInfo, ProgressInfo, DownloadInfo,
 * VersionListener, ExtraInfo and VersionDialog, plus a String and a no-argument prepare step. The
 * class declares no fields, so none of these values is held here.
 */
package com.allenliu.versionchecklib.service;

import com.allenliu.versionchecklib.listener.DownloadInfo;
import com.allenliu.versionchecklib.listener.ProgressInfo;
import com.allenliu.versionchecklib.listener.UpdateInfo;
import com.allenliu.versionchecklib.listener.VersionListener;
import com.allenliu.versionchecklib.model.ExtraInfo;

public class VersionParams {

    public UpdateInfo getUpdateInfo() {
        throw null;
    }

    public ProgressInfo getUpdater() {
        throw null;
    }
    public String getAppName() {
        throw null;
    }

    public void prepare() {
        throw null;
    }

    public DownloadInfo getDownloadInfo() {
        throw null;
    }

    public VersionListener getListener() {
        throw null;
    }

    public ExtraInfo getTaskHandler() {
        throw null;
    }

    public VersionDialog getDialogBuilder() {
        throw null;
    }



}
