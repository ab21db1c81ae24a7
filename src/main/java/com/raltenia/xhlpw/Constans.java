package com.raltenia.xhlpw;

/** Intent-extra keys of the WeChat sign-in and payment result broadcasts. */
public class Constans {
    public static final String EXTRA_KEY_LOGIN_TYPE = "extra_key_login_type";
    public static final String EXTRA_KEY_LOGIN_WEXIN_CODE = "extra_key_login_wexin_code";
    public static final String EXTRA_KEY_LOGIN_WEXIN_ERROR_CODE = "extra_key_login_wexin_error_code";
}
