package com.oblaria.appupdate.entity;

/**
 * Why an update could not be fetched.
 */
public enum UpdateError {
    /**
     * The only reason listed: no download url was available.
     */
    NULL_DOWNLOAD_URL
}
