// Stand-in for Geetest's captcha flow (served SDK's listener does not fit): plays the person who solves it.
package com.geetest.sdk;

import android.content.Context;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

// Answer rule, checked by the server stand-in: geetest_validate = lowercase hex MD5 of the API1 challenge (UTF-8),
// geetest_seccode = geetest_validate + "|jordan".
public class GT3GeetestUtils {
    private GT3ConfigBean config;
    private String result;

    public GT3GeetestUtils(Context context) {
    }

    public void init(GT3ConfigBean config) {
        this.config = config;
    }

    /** The person taps the captcha button; the app then asks its server for API1. */
    public void startCustomFlow() {
        config.listener.onButtonClick();
    }

    /** Called with the API1 reply set: the person solves the puzzle and the answer goes to the app for API2. */
    public void getGeetest() {
        String challenge = config.api1Json.optString("challenge");
        String validate = md5(challenge);
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("geetest_challenge", challenge);
        answer.put("geetest_validate", validate);
        answer.put("geetest_seccode", validate + "|jordan");
        result = new JSONObject(answer).toString();
        config.listener.onDialogReady(config.api1Json.toString());
        config.listener.onDialogResult(result);
    }

    public void showSuccessDialog() {
        config.listener.onSuccess(result);
    }

    public void showFailedDialog() {
        config.listener.onFailed(new GT3ErrorBean("api2", "the server did not accept the captcha answer"));
    }

    /** Called when the screen goes away; the stand-in holds no dialog or web view to release. */
    public void destory() {
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
