/*
 * Immutable value carrying a title, detail and url fixed in the constructor; having no setters, a
 * changed message needs a new instance.
 */
package com.raltenia.xhlpw.bean;

/**
 * A push message to show in PushShowDialog.
 */
public class PushBean {

    private String title;
    private String detail;
    private String url;

    public PushBean(String title, String detail, String url) {
        this.title = title;
        this.detail = detail;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getUrl() {
        return url;
    }
}
