// Stand-in for Geetest's error report (served SDK's listener does not fit).
package com.geetest.sdk;

public class GT3ErrorBean {
    private final String errorCode;
    private final String errorDesc;

    GT3ErrorBean(String errorCode, String errorDesc) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    @Override
    public String toString() {
        return "GT3ErrorBean{errorCode='" + errorCode + "', errorDesc='" + errorDesc + "'}";
    }
}
