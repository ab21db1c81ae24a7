// Shop server stand-in: the request signature rule that the app's SignUtils follows.
package shopserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/*
 * sign = str32Md5(text): lowercase hex of the MD5 of the UTF-8 bytes of text, 32 characters.
 * text = the values of the listed parameters, concatenated in the listed order with no separator,
 * followed by the salt of the endpoint:
 *   /AppYanXuan/loginYX/ (salt "YOUR_SIGN_KEY"):
 *     act=login_pwd                          act login_name pass guid
 *     act=login_send_sms_code                act mobile guid
 *     act=login_send_sms_code_with_imgcode   act mobile imgcode guid
 *     act=login_reg_with_sms_code            act mobile yzm guid
 *   /AppYanXuan/forgetpwdYX/ (salt "SIGN_SALT_PLACEHOLDER"):
 *     act=get_pass_login_name                act login_name guid
 *     act=get_pass_send_sms_code             act login_name guid
 *     act=get_pass_send_sms_code_with_imgcode act login_name imgcode guid
 *     act=reset_pass                         act login_name yzm pass guid
 *   /AppYanXuan/Other_Login/GetAlipayAuth/ (salt "YOUR_SIGN_SALT"):
 *     act=alipay_auth                        act guid
 *   /AppYanXuan/OtherLoginYX/WxAuthorizedV1 and QQAuthorizedV1 (salt "YOUR_SIGN_KEY"), the body that
 *   SignUtils.OtherLogin(context, request, json, type, openId) adds: type, openid, json_data, guid, sign
 *   with text = type openid guid.
 */
final class Sign {

    static final String LOGIN = "YOUR_SIGN_KEY";
    static final String RESET = "SIGN_SALT_PLACEHOLDER";
    static final String ALIPAY = "YOUR_SIGN_SALT";

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when p["sign"] is the MD5 of the values of keys, in order, followed by salt. */
    static boolean ok(Map<String, String> p, String salt, String... keys) {
        StringBuilder b = new StringBuilder();
        for (String k : keys) {
            String v = p.get(k);
            b.append(v == null ? "" : v);
        }
        return md5(b.append(salt).toString()).equals(p.get("sign"));
    }
}
