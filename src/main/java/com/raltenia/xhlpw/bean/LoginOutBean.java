package com.raltenia.xhlpw.bean;

/**
 * Reply of logout (loginYX/?act=logout). Result is the text "true" when the session has ended.
 */
public class LoginOutBean {

    private String Result;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }
}
