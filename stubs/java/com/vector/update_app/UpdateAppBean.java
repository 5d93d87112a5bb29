// Stand-in for update_app (not served / can't run here): what the new version is and where it would be downloaded.
package com.vector.update_app;

public class UpdateAppBean {
    private String update, newVersion, apkFileUrl, updateLog, updateDefDialogTitle, targetSize, targetPath;
    private boolean constraint, hideDialog;
    private HttpManager httpManager;

    public void setUpdate(String update) { this.update = update; }
    public void setNewVersion(String newVersion) { this.newVersion = newVersion; }
    public String getNewVersion() { return newVersion; }
    public void setApkFileUrl(String apkFileUrl) { this.apkFileUrl = apkFileUrl; }
    public String getApkFileUrl() { return apkFileUrl; }
    public void setUpdateLog(String updateLog) { this.updateLog = updateLog; }
    public void setUpdateDefDialogTitle(String title) { updateDefDialogTitle = title; }
    public void setTargetSize(String targetSize) { this.targetSize = targetSize; }
    public void setTargetPath(String targetPath) { this.targetPath = targetPath; }
    public String getTargetPath() { return targetPath; }
    public void setConstraint(boolean constraint) { this.constraint = constraint; }
    public boolean isConstraint() { return constraint; }
    public boolean isHideDialog() { return hideDialog; }
    public void setHttpManager(HttpManager httpManager) { this.httpManager = httpManager; }
}
