package com.raltenia.xhlpw.utils;

import android.content.Context;

import com.yanzhenjie.nohttp.rest.Request;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class SignUtils {
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /** Lowercase 32-digit hex MD5 of the UTF-8 bytes of str. */
    public static String str32Md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Body of a WeChat/QQ sign-in: type, the provider's user JSON, openid, a fresh guid, and
     * sign = str32Md5(type + openid + guid + key).
     */
    public static void OtherLogin(Context context, Request<String> request, String jsonData, String type, String openId) {
        String guid = UUID.randomUUID().toString();
        request.add("type", type);
        request.add("json_data", jsonData);
        request.add("openid", openId);
        request.add("guid", guid);
        request.add("sign", str32Md5(type + openId + guid + SIGN_KEY));
    }
}
