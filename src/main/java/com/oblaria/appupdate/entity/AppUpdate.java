/*
 * Holds one app update offer: the address of the new version, a layout resource id, whether the
 * update is forced, the dialog title and text, and an address for updating by hand. Only the
 * nested Builder can create one, since the constructor is private. The Builder sets fields
 * directly on a single instance and hands that same instance out.
 */
package com.oblaria.appupdate.entity;

/**
 * What the update dialog shows and where the new version is fetched from.
 */
public class AppUpdate {
    private final String newVersionUrl;
    private int updateResourceId;
    private boolean forceUpdate;
    private String updateTitle;
    private String updateInfo;
    private String manualUpdateUrl;

    private AppUpdate(String newVersionUrl) {
        this.newVersionUrl = newVersionUrl;
    }

    public String getNewVersionUrl() {
        return newVersionUrl;
    }

    public int getUpdateResourceId() {
        return updateResourceId;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public String getManualUpdateUrl() {
        return manualUpdateUrl;
    }

    public static class Builder {
        private final AppUpdate update;

        public Builder(String newVersionUrl) {
            update = new AppUpdate(newVersionUrl);
        }

        public Builder updateResourceId(int layoutId) {
            update.updateResourceId = layoutId;
            return this;
        }

        public Builder forceUpdate(boolean force) {
            update.forceUpdate = force;
            return this;
        }

        public Builder updateTitle(String title) {
            update.updateTitle = title;
            return this;
        }

        public Builder updateInfo(String info) {
            update.updateInfo = info;
            return this;
        }

        public Builder manualUpdateUrl(String url) {
            update.manualUpdateUrl = url;
            return this;
        }

        /**
         * Hands out the instance being filled, not a copy, so setters called after build still
         * change it and repeated calls return the same object; unset fields stay 0, false or null.
         */
        public AppUpdate build() {
            return update;
        }
    }
}
