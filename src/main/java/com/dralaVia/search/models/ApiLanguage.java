/*
 * One language's texts for opening a magnet link. OpenTorrent.checkApiLanguage matches language
 * against the device language, button and notice are texts shown to the user, and packageurl holds
 * a link, which in the fallback that method builds is a market search URI.
 */
package com.dralaVia.search.models;

/**
 * Texts for opening a magnet link in one language, as api.php gives them.
 */
public class ApiLanguage {
    private String language;
    private String button;
    private String notice;
    private String packageurl;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getPackageurl() {
        return packageurl;
    }

    public void setPackageurl(String packageurl) {
        this.packageurl = packageurl;
    }
}
