package com.raltenia.xhlpw.bean;

/**
 * Reply of the update check (api/upgrade): the latest version, its notes, the APK link, and Enforce
 * ("true") when the update cannot be skipped.
 */
public class VersionBean {

    private String Version;
    private String Description;
    private String DownloadUrl;
    private String Enforce;

    public String getVersion() {
        return Version;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public void setDownloadUrl(String DownloadUrl) {
        this.DownloadUrl = DownloadUrl;
    }

    public String getEnforce() {
        return Enforce;
    }

    public void setEnforce(String Enforce) {
        this.Enforce = Enforce;
    }
}
