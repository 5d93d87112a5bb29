/*
 * Holds version-check data: version text, file size, download and hot-update URLs, a summary, a
 * minimum version, and status, force-update and update-time values stored as strings. Three
 * getters turn those strings into numbers instead of returning them raw. getForceUpdate and
 * getStatus fall back to 0, and getUpdateTime falls back to the current time.
 */
package com.GarsaFen.vc.ui.mainactivity;

import com.GarsaFen.vc.common.util.StringUtils2;

import java.io.Serializable;

public class SystemVersionEntity implements Serializable {

    private String version;
    private String fileSize;
    private String updateTime;
    private String downloadUrl;
    private String summary;

    private String status;
    private String hotUpdateUrl;
    private String customUpdateNum;
    private String version_min;
    private String forceUpdate;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Starts from the current time in milliseconds and replaces it with updateTime parsed by
     * Long.valueOf only when updateTime passes StringUtils2.isIpAddress.
     */
    public long getUpdateTime() {
        long date = System.currentTimeMillis();
        if (StringUtils2.isIpAddress(updateTime)) {
            date = Long.valueOf(updateTime);
        }
        return date;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Parses forceUpdate as an int. Null or non-numeric text makes Integer.valueOf throw, which is
     * caught and printed, so "1" gives 1 while "abc" or null gives 0.
     */
    public int getForceUpdate() {
        int code = 0;
        try {
            code = Integer.valueOf(forceUpdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  code;
    }


    /**
     * Same parse-or-0 rule as getForceUpdate, applied to status.
     */
    public int getStatus() {
        int code = 0;
        try {
            code = Integer.valueOf(status);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  code;
    }

    public String getHotUpdateUrl() {
        return hotUpdateUrl;
    }

    public void setHotUpdateUrl(String hotUpdateUrl) {
        this.hotUpdateUrl = hotUpdateUrl;
    }

    public String getCustomUpdateNum() {
        return customUpdateNum;
    }

    public String getVersion_min() {
        return version_min;
    }

    public void setVersion_min(String version_min) {
        this.version_min = version_min;
    }
}
