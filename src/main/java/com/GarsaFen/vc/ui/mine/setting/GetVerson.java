/*
 * Holds one version-check record as plain mutable fields: status and forceUpdate as ints, and
 * every other value (times, size, summary, URLs, version strings, update count) as a String. Each
 * field has a getter and a setter that store and return the value as given, with no validation or
 * conversion.
 */
package com.GarsaFen.vc.ui.mine.setting;

public class GetVerson {

    private int status;
    private String updateTime;
    private String summary;
    private String fileSize;
    /**
     * Kept as an int with no range check, so getForceUpdate returns whatever value was last set,
     * and 0 if it was never set.
     */
    private int forceUpdate;
    /**
     * The underscore is carried into the accessor names getVersion_min and setVersion_min, so any
     * mapping by property name sees it as version_min.
     */
    private String version_min;
    private String hotUpdateUrl;
    private String version;
    private String downloadUrl;
    /**
     * Kept as a String even though it reads like a count. Nothing here parses it, so callers must
     * convert it themselves and handle null or non-numeric text.
     */
    private String customUpdateNum;
    public String getCustomUpdateNum() {
        return customUpdateNum;
    }
    public void setCustomUpdateNum(String customUpdateNum) {
        this.customUpdateNum = customUpdateNum;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getVersion_min() {
        return version_min;
    }

    public void setVersion_min(String version_min) {
        this.version_min = version_min;
    }

    public String getHotUpdateUrl() {
        return hotUpdateUrl;
    }

    public void setHotUpdateUrl(String hotUpdateUrl) {
        this.hotUpdateUrl = hotUpdateUrl;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
