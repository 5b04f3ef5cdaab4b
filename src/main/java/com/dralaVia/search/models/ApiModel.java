/*
 * Mutable data holder for the api.php response declared in HttpRequestInterface. The fastjson
 * converter fills it through its setters, and callers read it back through the getters. A field
 * missing from the response keeps its Java default, 0 or null.
 */
package com.dralaVia.search.models;

import java.util.List;

public class ApiModel {
    private int versionCode;
    private String updateUrl;
    private int open;
    private String ad;
    private String dmca;
    /**
     * Stays null, not an empty list, when the response carries no language entry.
     */
    private List<ApiLanguage> language;

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public String getAd() {
        return ad;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public String getDmca() {
        return dmca;
    }

    public void setDmca(String dmca) {
        this.dmca = dmca;
    }

    public List<ApiLanguage> getLanguage() {
        return language;
    }

    public void setLanguage(List<ApiLanguage> language) {
        this.language = language;
    }
}
