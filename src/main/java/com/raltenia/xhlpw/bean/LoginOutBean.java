package com.raltenia.xhlpw.bean;

public class LoginOutBean {

    private String Result;

    public String getResult() { return Result; }
    public void setResult(String Result) { this.Result = Result; }
}
