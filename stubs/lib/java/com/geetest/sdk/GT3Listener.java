// Stand-in for Geetest's captcha listener (served 4.3.4.6 lacks onApi1Result/onApi2Result).
package com.geetest.sdk;

public abstract class GT3Listener {
    public void onApi1Result(String result) {
    }

    public void onDialogReady(String result) {
    }

    public void onDialogResult(String result) {
    }

    public void onApi2Result(String result) {
    }

    public void onStatistics(String result) {
    }

    public void onClosed(int num) {
    }

    public void onSuccess(String result) {
    }

    public void onFailed(GT3ErrorBean errorBean) {
    }

    public void onButtonClick() {
    }
}
