package com.raltenia.xhlpw.bean;

import java.util.Map;

/**
 * Alipay auth result map (resultStatus, result, memo); result optionally without its quotes.
 */
public class AuthResult {

    private String result;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        result = rawResult == null ? null : rawResult.get("result");
        if (removeBrackets && result != null) {
            result = result.replace("\"", "");
        }
    }

    public String getResult() {
        return result;
    }
}
