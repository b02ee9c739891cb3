/*
 * Carries the app version check reply as parsed fields, with getters that return them unchanged;
 * nothing here interprets the updateStatus or updateType codes.
 */
package com.oblaria.httpclient.model.response;

/**
 * app版本信息
 */
public class SysVersionResp {
    public int updateStatus;
    public int updateType;
    public String versionName;
    public String updateInfo;
    public String downloadPath;
    public String manualUrl;

    public int getUpdateStatus() {
        return updateStatus;
    }

    public int getUpdateType() {
        return updateType;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public String getManualUrl() {
        return manualUrl;
    }
}
