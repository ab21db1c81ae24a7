/*
 * Turns Alipay's raw result string into two readable parts with one regex scan in the constructor;
 * memo and any other keys are ignored.
 */
package com.raltenia.xhlpw.bean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Alipay pay result text "resultStatus={..};memo={..};result={..}" split into its parts.
 */
public class PayResult {

    /**
     * A value ends at the first } followed by ;key={ or by the end, so result={a}b} yields a}b.
     */
    private static final Pattern PART = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|$)", Pattern.DOTALL);
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        Matcher m = PART.matcher(rawResult == null ? "" : rawResult);
        while (m.find()) {
            // Keys compare case-sensitively; if one repeats, the later match wins.
            if ("resultStatus".equals(m.group(1))) {
                resultStatus = m.group(2);
            } else if ("result".equals(m.group(1))) {
                result = m.group(2);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
