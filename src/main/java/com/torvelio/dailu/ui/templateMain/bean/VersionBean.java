package com.torvelio.dailu.ui.templateMain.bean;

/**
 * Version info from Business/Auth/getVersionInfo: the server's version number, its release notes
 * and the download address of the package.
 */
public class VersionBean {

    private int version;
    private String release_notes;
    private String app_uri;

    public int getVersion() {
        return version;
    }

    public String getRelease_notes() {
        return release_notes;
    }

    public String getApp_uri() {
        return app_uri;
    }
}
