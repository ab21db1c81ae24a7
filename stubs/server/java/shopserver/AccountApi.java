// Shop server stand-in: login, captcha, SMS and e-mail codes, account binding, password reset and the user centre.
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.msg;
import static shopserver.ShopServer.needLogin;
import static shopserver.ShopServer.o;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.refuse;

final class AccountApi {

    static final String MOBILE = "1\\d{10}", EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";

    static void routes(Map<String, ShopServer.H> m) {
        String my = "/appyanxuan/myinfoyx/", other = "/appyanxuan/otherloginyx/";
        m.put("/appyanxuan/loginyx", AccountApi::login);
        m.put("/appyanxuan/forgetpwdyx", AccountApi::forget);
        for (String img : new String[]{"/appyanxuan/loginyx/validcodeimg", "/appyanxuan/regyx/validcodeimg",
                "/appyanxuan/forgetpwdyx/validcodeimg", "/imgauthencode/index", "/imgauthencode/indexyx"}) {
            m.put(img, AccountApi::image);
        }
        m.put("/huactrler/geetestcaptcha", AccountApi::api1);
        m.put("/huactrler/checkgeetestcaptcha", AccountApi::api2);
        m.put("/smsauthencode/sendv2", q -> sendReply(q, target(q, q.p("mobile"), true), true));
        m.put("/smsauthencode/sendemailv1", q -> sendReply(q, target(q, q.p("email"), false), false));
        m.put(my + "index", AccountApi::userInfo);
        m.put(my + "bindchangebysmsv1", q -> verify(q, q.user() == null ? null : q.user().mobile, target(q, q.p("mobile"), true), q.p("smsCode")));
        m.put(my + "bindchangebyemailv1", q -> verify(q, q.user() == null ? null : q.user().email, target(q, q.p("email"), false), q.p("emailCode")));
        m.put(my + "bindchangebypwdv1", AccountApi::verifyPassword);
        m.put(my + "bindnewemailv1", q -> bindNew(q, q.p("email"), q.p("emailCode"), false));
        m.put(my + "bindnewphonev1", q -> bindNew(q, q.p("mobile"), q.p("smsCode"), true));
        m.put(my + "changepasswordv1", AccountApi::changePassword);
        m.put(my + "bindedallinfo", AccountApi::binds);
        m.put(my + "relatethirdplatform", AccountApi::relate);
        m.put(my + "cancelrelation", AccountApi::unrelate);
        m.put("/appyanxuan/other_login/getalipayauth", AccountApi::alipayAuth);
        m.put(other + "wxauthorizedv1", q -> authorized(q, "wx"));
        m.put(other + "qqauthorizedv1", q -> authorized(q, "qq"));
        m.put(other + "validpasswordandcreatememberv1", AccountApi::bindByPassword);
        m.put(other + "validmobileandcreatememberv1", AccountApi::bindByMobile);
    }

    /** A masked or empty target means the logged-in user's own phone number or address. */
    static String target(ShopServer.Req q, String given, boolean sms) {
        if ((given.isEmpty() || given.contains("*")) && q.user() != null) {
            String own = sms ? q.user().mobile : q.user().email;
            return own == null ? "" : own;
        }
        return given;
    }

    /**
     * Sends a code when the session has just passed the captcha (at most 3 sends in a row) or gives
     * the right image code. Returns null when sent, "img" when an image code is needed, or the error.
     */
    static String gate(ShopServer.Req q, String to, boolean sms, String imgCode) {
        Shop.Sess s = q.s;
        if (!imgCode.isEmpty()) {
            if (s.img == null || !imgCode.equalsIgnoreCase(s.img)) {
                return "图形验证码错误";
            }
            s.img = null;
            s.sends = 0;
        } else if (s.human && s.sends < 3) {
            s.human = false;
        } else {
            q.shop.imgWaiting = s;
            return "img";
        }
        s.sends++;
        q.shop.sendCode(to, sms);
        return null;
    }

    static Object sendReply(ShopServer.Req q, String to, boolean sms) {
        if (!to.matches(sms ? MOBILE : EMAIL)) {
            return sms ? refuse("请输入正确的手机号") : fail(1, "请输入正确的邮箱");
        }
        String r = gate(q, to, sms, q.p("imgCode"));
        if ("img".equals(r)) {
            return o("Status", "0", "ErrMsg", "请输入图形验证码", "DataStatus", 1026, "Datas", o("NeedImgCode", true, "Message", "请输入图形验证码"));
        }
        return r == null ? ok(o("NeedImgCode", false, "Message", (sms ? "短信" : "邮件") + "验证码已发送")) : sms ? refuse(r) : fail(1, r);
    }

    static Object image(ShopServer.Req q) throws Exception {
        Shop.Sess s = q.s.fresh && q.shop.imgWaiting != null ? q.shop.imgWaiting : q.s;
        s.img = Shop.digits(4);
        q.shop.lastImg = s.img;
        return Pages.png(new Color(0xE0F2F1), 120, 40, s.img);
    }

    static Object api1(ShopServer.Req q) {
        q.s.challenge = Sign.md5(Shop.digits(16) + q.s.id);
        q.s.human = false;
        return ok(o("Data", o("success", 1, "gt", Sign.md5("shopserver-captcha"), "challenge", q.s.challenge, "new_captcha", true),
                "Message", ""));
    }

    /** The solver hands back validate = md5(challenge) and seccode = validate + "|jordan". */
    static Object api2(ShopServer.Req q) {
        String ch = q.p("geetest_challenge"), v = q.p("geetest_validate");
        if (ch.isEmpty() || !ch.equals(q.s.challenge) || !v.equals(Sign.md5(ch)) || !q.p("geetest_seccode").equals(v + "|jordan")) {
            return refuse("验证未通过");
        }
        q.s.challenge = null;
        q.s.human = true;
        return ok(msg("验证通过"));
    }

    static JSONObject loggedIn(ShopServer.Req q, Shop.User u, boolean isNew) {
        q.shop.login(q.s, u);
        if (q.s.soonBuy != null) {
            TradeApi.draft(q, List.of(q.s.soonBuy), false);
            q.s.soonBuy = null;
        }
        return ok(o("UserName", u.name, "ShowName", u.nick, "Username", u.name, "Showname", u.nick, "IsNewUser", isNew, "Message", "登录成功"));
    }

    static Object login(ShopServer.Req q) {
        String act = q.p("act");
        if ("logout".equals(act)) {
            q.s.user = null;
            q.s.draft = null;
            return o("Status", "0", "Result", "true", "Message", "退出成功");
        }
        String mobile = q.p("mobile");
        switch (act) {
            case "login_pwd": {
                if (!Sign.ok(q.p, Sign.LOGIN, "act", "login_name", "pass", "guid")) {
                    return fail(1, "签名校验失败");
                }
                Shop.User u = q.shop.findUser(q.p("login_name"));
                if (u == null || u.password == null || !u.password.equals(q.p.get("pass"))) {
                    return fail(1, "用户名或密码错误");
                }
                return loggedIn(q, u, false);
            }
            case "login_send_sms_code":
            case "login_send_sms_code_with_imgcode": {
                boolean withImg = act.endsWith("imgcode");
                boolean signed = withImg ? Sign.ok(q.p, Sign.LOGIN, "act", "mobile", "imgcode", "guid") : Sign.ok(q.p, Sign.LOGIN, "act", "mobile", "guid");
                if (!signed || !mobile.matches(MOBILE) || withImg && q.p("imgcode").isEmpty()) {
                    return fail(1, !signed ? "签名校验失败" : withImg && mobile.matches(MOBILE) ? "请输入图形验证码" : "请输入正确的手机号");
                }
                String r = gate(q, mobile, true, withImg ? q.p("imgcode") : "");
                if ("img".equals(r)) {
                    return ok(o("NeedImgCode", true, "Message", "请输入图形验证码"));
                }
                return r != null ? fail(1, r) : ok(o("NeedImgCode", false, "Message", "验证码已发送至" + mobile.substring(0, 3) + "****" + mobile.substring(7)));
            }
            case "login_reg_with_sms_code": {
                if (!Sign.ok(q.p, Sign.LOGIN, "act", "mobile", "yzm", "guid")) {
                    return fail(1, "签名校验失败");
                }
                if (!q.shop.checkCode(mobile, q.p("yzm"))) {
                    return fail(1, "验证码错误或已过期");
                }
                Shop.User u = q.shop.findUser(mobile);
                return loggedIn(q, u != null ? u : q.shop.register(mobile), u == null);
            }
            default:
                return fail(1, "未知操作");
        }
    }

    static Object forget(ShopServer.Req q) {
        String act = q.p("act"), name = q.p("login_name");
        Shop.User u = q.shop.findUser(name);
        boolean byMail = name.contains("@");
        switch (act) {
            case "get_pass_login_name": {
                if (!Sign.ok(q.p, Sign.RESET, "act", "login_name", "guid")) {
                    return fail(1, "签名校验失败");
                }
                if (u == null) {
                    return fail(1, "该账号不存在");
                }
                if (byMail) {
                    q.shop.sendCode(u.email, false);
                }
                return ok(o("GetPwdMethod", byMail ? "email" : "mobile", "LoginName", byMail ? u.email : u.mobile));
            }
            case "get_pass_send_sms_code":
            case "get_pass_send_sms_code_with_imgcode": {
                boolean withImg = act.endsWith("imgcode");
                boolean signed = withImg ? Sign.ok(q.p, Sign.RESET, "act", "login_name", "imgcode", "guid") : Sign.ok(q.p, Sign.RESET, "act", "login_name", "guid");
                if (!signed || u == null) {
                    return fail(1, !signed ? "签名校验失败" : "该账号不存在");
                }
                String r = gate(q, byMail ? u.email : u.mobile, !byMail, withImg ? q.p("imgcode") : "");
                if ("img".equals(r)) {
                    return ok(o("NeedImgCode", true, "Message", "请输入图形验证码"));
                }
                return r != null ? fail(1, r) : ok(o("NeedImgCode", false, "Message", "验证码已发送"));
            }
            case "reset_pass": {
                if (!Sign.ok(q.p, Sign.RESET, "act", "login_name", "yzm", "pass", "guid")) {
                    return fail(1, "签名校验失败");
                }
                if (u == null || !q.shop.checkCode(byMail ? u.email : u.mobile, q.p("yzm"))) {
                    return fail(1, u == null ? "该账号不存在" : "验证码错误或已过期");
                }
                if (!goodPassword(q.p.get("pass"))) {
                    return fail(1, "密码须为6-20位字母和数字组合");
                }
                u.password = q.p.get("pass");
                return ok(o("UserName", u.name, "Message", "密码已重置，请重新登录"));
            }
            default:
                return fail(1, "未知操作");
        }
    }

    static boolean goodPassword(String p) {
        return p != null && p.matches("(?=.*[A-Za-z])(?=.*\\d)\\S{6,20}");
    }

    static Object userInfo(ShopServer.Req q) {
        Shop.User u = q.user();
        if (u == null) {
            return ok(o("IsLogined", false, "DfkNum", 0, "JxzNum", 0, "DpjNum", 0));
        }
        int dfk = 0, jxz = 0, dpj = 0;
        for (Shop.Order o : q.shop.orders.values()) {
            if (o.user == u && !o.hidden) {
                dfk += "unpaid".equals(o.state) ? 1 : 0;
                jxz += "paid".equals(o.state) ? 1 : 0;
                dpj += "done".equals(o.state) && !TradeApi.reviewed(q.shop, o) ? 1 : 0;
            }
        }
        return ok(o("IsLogined", true, "UserName", u.nick, "Avatar", q.img("avatar-u" + u.id), "Grade", u.grade,
                "DfkNum", dfk, "JxzNum", jxz, "DpjNum", dpj, "ShowCloseAccountBtn", false));
    }

    static Object verify(ShopServer.Req q, String own, String given, String code) {
        if (q.user() == null) {
            return refuse("请先登录");
        }
        if (own == null || !own.equalsIgnoreCase(given)) {
            return refuse("与账号绑定的信息不一致");
        }
        return q.shop.checkCode(given, code) ? ok(msg("验证通过")) : refuse("验证码错误或已过期");
    }

    static Object verifyPassword(ShopServer.Req q) {
        if (q.user() == null) {
            return refuse("请先登录");
        }
        if (q.user().password == null) {
            return refuse("您还未设置密码，请通过手机验证");
        }
        return q.user().password.equals(q.p.get("pwd")) ? ok(msg("验证通过")) : refuse("密码错误");
    }

    static Object bindNew(ShopServer.Req q, String to, String code, boolean sms) {
        if (q.user() == null) {
            return needLogin();
        }
        Shop.User other = q.shop.findUser(to);
        if (!to.matches(sms ? MOBILE : EMAIL) || other != null && other != q.user()) {
            return fail(1, !to.matches(sms ? MOBILE : EMAIL) ? "格式不正确" : "已绑定其他账号");
        }
        if (!q.shop.checkCode(to, code)) {
            return fail(1, "验证码错误或已过期");
        }
        if (sms) {
            q.user().mobile = to;
        } else {
            q.user().email = to;
        }
        return ok(msg(sms ? "手机号绑定成功" : "邮箱绑定成功"));
    }

    static Object changePassword(ShopServer.Req q) {
        if (q.user() == null) {
            return refuse("请先登录");
        }
        if (!goodPassword(q.p.get("newPassword"))) {
            return refuse("密码须为6-20位字母和数字组合");
        }
        q.user().password = q.p.get("newPassword");
        return ok(msg("密码设置成功，请重新登录"));
    }

    static String mask(String s) {
        return s == null ? "" : s.contains("@") ? s.charAt(0) + "***" + s.substring(s.indexOf('@')) : s.substring(0, 3) + "****" + s.substring(7);
    }

    static Object binds(ShopServer.Req q) {
        Shop.User u = q.user();
        if (u == null) {
            return needLogin();
        }
        Map<String, String> t = u.thirds;
        return ok(o("Mobile", u.mobile, "MobileBindDesc", mask(u.mobile), "MobileBindStatus", u.mobile == null ? "0" : "1",
                "Email", u.email == null ? "" : u.email, "EmailBindDesc", u.email == null ? "未绑定" : mask(u.email),
                "EmailBindStatus", u.email == null ? "0" : "1", "WxBindStatus", t.containsKey("wx"), "QQBindStatus", t.containsKey("qq"),
                "AliBindStatus", t.containsKey("ali"), "WxText", t.containsKey("wx") ? "已绑定" : "未绑定",
                "QQText", t.containsKey("qq") ? "已绑定" : "未绑定", "AliText", t.containsKey("ali") ? "已绑定" : "未绑定",
                "IsDefaultPassword", u.password == null));
    }

    /** The platform's user id inside the authorisation data the app forwards. */
    static String openId(String type, String data) {
        if ("ali".equals(type)) {
            Matcher m = Pattern.compile("(?:user_id|alipay_open_id)=\"?(\\w+)").matcher(data);
            return m.find() ? m.group(1) : "";
        }
        try {
            JSONObject j = JSON.parseObject(data);
            String id = j == null ? null : j.getString("qq".equals(type) ? "uid" : "openid");
            return id == null ? "" : id;
        } catch (RuntimeException e) {
            return "";
        }
    }

    static Shop.User ownerOf(Shop shop, String type, String id) {
        for (Shop.User u : shop.users) {
            if (id.equals(u.thirds.get(type))) {
                return u;
            }
        }
        return null;
    }

    static Object relate(ShopServer.Req q) {
        if (q.user() == null) {
            return needLogin();
        }
        String type = q.p("type");
        String id = openId(type, "ali".equals(type) ? q.p("authSucStr") : q.p("json_data"));
        if (!type.matches("wx|qq|ali") || id.isEmpty()) {
            return fail(1, "授权信息无效");
        }
        Shop.User owner = ownerOf(q.shop, type, id);
        if (owner != null && owner != q.user()) {
            return fail(1, "该账号已绑定其他用户");
        }
        q.user().thirds.put(type, id);
        return ok(msg("绑定成功"));
    }

    static Object unrelate(ShopServer.Req q) {
        if (q.user() == null) {
            return needLogin();
        }
        return q.user().thirds.remove(q.p("type")) != null ? ok(msg("解绑成功")) : fail(1, "尚未绑定该账号");
    }

    static Object alipayAuth(ShopServer.Req q) {
        if (!"alipay_auth".equals(q.p("act")) || !Sign.ok(q.p, Sign.ALIPAY, "act", "guid")) {
            return fail(1, "签名校验失败");
        }
        // The string declares sign_type RSA2, but the sign appended below is an MD5 hex digest of
        // the string itself, whereas a real Alipay RSA2 sign is a SHA256withRSA signature.
        String info = "apiname=com.alipay.account.auth&app_id=shopserver&biz_type=openservice&target_id=" + q.p("guid") + "&sign_type=RSA2";
        return info + "&sign=" + Sign.md5(info);
    }

    static Object authorized(ShopServer.Req q, String platform) {
        if (!Sign.ok(q.p, Sign.LOGIN, "type", "openid", "guid") || q.p("openid").isEmpty()) {
            return fail(1, "签名校验失败");
        }
        Shop.User u = ownerOf(q.shop, platform, q.p("openid"));
        if (u != null) {
            return loggedIn(q, u, false);
        }
        String nick = "";
        try {
            JSONObject j = JSON.parseObject(q.p("json_data"));
            nick = j == null || j.getString("nickname") == null ? "" : j.getString("nickname");
        } catch (RuntimeException ignored) {
            nick = "";
        }
        q.s.third = new String[]{platform, q.p("openid"), nick};
        return fail(1500, "请绑定手机号或已有账号");
    }

    static Object bindThird(ShopServer.Req q, Shop.User u, boolean isNew) {
        String[] t = q.s.third;
        if (ownerOf(q.shop, t[0], t[1]) == null) {
            u.thirds.put(t[0], t[1]);
        }
        q.s.third = null;
        return loggedIn(q, u, isNew);
    }

    static String thirdError(ShopServer.Req q) {
        String want = "1".equals(q.p("appAuthorizedType")) ? "qq" : "wx";
        return q.s.third == null || !q.s.third[0].equals(want) ? "授权已失效，请重新登录" : null;
    }

    static Object bindByPassword(ShopServer.Req q) {
        String err = thirdError(q);
        if (err != null) {
            return fail(1, err);
        }
        Shop.User u = q.shop.findUser(q.p("account"));
        if (u == null || u.password == null || !u.password.equals(q.p.get("password"))) {
            return fail(1, "账号或密码错误");
        }
        return bindThird(q, u, false);
    }

    static Object bindByMobile(ShopServer.Req q) {
        String err = thirdError(q);
        if (err != null) {
            return fail(1, err);
        }
        String mobile = q.p("mobile");
        if (!mobile.matches(MOBILE) || !q.shop.checkCode(mobile, q.p("smsCode"))) {
            return fail(1, "手机号或验证码错误");
        }
        Shop.User u = q.shop.findUser(mobile);
        return bindThird(q, u != null ? u : q.shop.register(mobile), u == null);
    }
}
