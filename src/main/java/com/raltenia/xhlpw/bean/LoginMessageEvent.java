/*
 * Built empty and filled through setters, so either text stays null until set; message holds the
 * outcome and backUrl the action to resume.
 */
package com.raltenia.xhlpw.bean;

/**
 * Sticky login outcome ("loginSucceed"/"loginCancel") with the action to resume.
 */
public class LoginMessageEvent {

    private String message;
    private String backUrl;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }
}
