/*
 * End-to-end account tests that drive the app through AppHost against the shop server. Each test
 * walks the screens by id name or text, then checks the top activity, toasts, shown texts,
 * UserConfig's login flag and what the server recorded. Shared static steps take the app from a
 * fresh launch to the mine tab and log in by SMS or by password. The SMS and image codes are read
 * back from the server.
 */
package com.raltenia.xhlpw.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.raltenia.xhlpw.UserConfig;
import com.raltenia.xhlpw.activity.LoginActivity;
import com.raltenia.xhlpw.activity.MainActivity;
import com.raltenia.xhlpw.bean.LoginMessageEvent;
import com.raltenia.xhlpw.bean.MessageEvent;
import com.raltenia.xhlpw.host.AppHost;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Login, forgot password, user centre, identity checks and settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * JUnit builds a new test instance for each test method, so every test starts with an empty
     * stack.
     */
    private final AppHost h = new AppHost();

    @Before
    public void setUp() {
        // Must run before any screen loads, so requests go to this JVM's server and each test gets
        // a fresh event bus.
        AppHost.pointAppAtServer();
    }

    static String text(AppHost h, String id) {
        return ((TextView) h.view(id)).getText().toString();
    }

    static String top(AppHost h) {
        return h.top().getClass().getSimpleName();
    }

    /** From the first launch to the home tab: guide, consent, then whatever the home page pops up is closed. */
    static void home(AppHost h) {
        h.launch(MainActivity.class);
        h.click("tv_in");
        h.click("tv_agree");
        // Closes up to four dialogs in turn. For each one, the two close buttons are tried, and a
        // missing button makes view() throw IllegalArgumentException so the other one is tried.
        for (int i = 0; i < 4 && h.dialog() != null; i++) {
            for (String close : new String[]{"tv_cancle", "iv_close"}) {
                try {
                    h.click(close);
                    break;
                } catch (IllegalArgumentException notThere) {
                    // the other kind of dialog
                }
            }
        }
    }

    static void mineTab(AppHost h) {
        home(h);
        // "mine" is the id of a bottom-bar menu item, so click selects that tab.
        h.click("mine");
    }

    /** On the login screen: ticks the agreement, passes the captcha and logs in by SMS code. */
    static void smsLogin(AppHost h, String phone) {
        // The agreement box is ticked first; loginRefusalsAndImageCode shows the code request
        // being refused while it is unticked.
        h.click("cb_ys");
        h.type("et_phone", phone);
        h.click("tv_get_yzm");
        // Reads the code the server issued for that number.
        h.type("et_yzm", AppHost.server().lastCode(phone));
        h.click("tv_login");
    }

    /** Types the image code when the server asked for one before sending a code. */
    static void imageCodeIfAsked(AppHost h) {
        // A shown dialog at this point is taken to be the image-code request.
        if (h.dialog() != null)
            h.type("verificationcodeview", AppHost.server().lastImageCode());
    }

    static void passwordLogin(AppHost h, String name, String pass) {
        // Switches the login screen to name and password.
        h.click("tv_login_change");
        h.type("et_phone_un", name);
        h.type("et_pass_un", pass);
        h.click("tv_login");
    }

    @Test
    public void passwordLoginFromMineTabShowsUserCentre() {
        mineTab(h);
        h.click("tv_to_login");
        h.click("cb_ys");
        passwordLogin(h, "13800138000", "Test1234");
        assertEquals("MainActivity", top(h));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("花友8000", text(h, "tv_user_name"));
        assertEquals("VIP会员", text(h, "tv_vip"));
        h.click("rl_coupon");
        assertEquals("CouponNewActivity", top(h));
        assertTrue(text(h, "rb_can_use").startsWith("可使用"));
        h.back();
        h.click("rl_question");
        // The help row passes the page address as the url extra.
        assertEquals("https://app.example/help/", h.top().getIntent().getStringExtra("url"));
    }

    @Test
    public void smsLoginRegistersNumberAndHandsBackTheWaitingAction() {
        // The pending action is posted as a sticky event before login; after success it is
        // expected to come back as the backUrl.
        EventBus.getDefault().postSticky(new MessageEvent("buysoon"));
        Activity login = h.launch(LoginActivity.class);
        smsLogin(h, "13912000001");
        assertTrue(login.isFinishing());
        // The result code the login screen is expected to set when it finishes after success.
        assertEquals(999, shadowOf(login).getResultCode());
        assertTrue(UserConfig.getInstantce().getIsLogin());
        // Taking the sticky event also removes it from the bus.
        LoginMessageEvent e = EventBus.getDefault().removeStickyEvent(LoginMessageEvent.class);
        assertEquals("loginSucceed", e.getMessage());
        assertEquals("buysoon", e.getBackUrl());
    }

    @Test
    public void loginRefusalsAndImageCode() {
        h.launch(LoginActivity.class);
        h.type("et_phone", "13912000002");
        h.click("tv_get_yzm");
        assertEquals("请阅读并勾选页面协议", ShadowToast.getTextOfLatestToast());
        // No code was sent while the agreement was unticked.
        assertNull(AppHost.server().lastCode("13912000002"));
        h.click("cb_ys");
        h.type("et_yzm", "000000");
        h.click("tv_login");
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        passwordLogin(h, "13800138000", "wrong1234");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        h.click("tv_login_change");
        // Three requests in a row are still answered with a plain SMS code.
        for (int i = 0; i < 3; i++)
            h.click("tv_get_yzm");
        assertNotNull(AppHost.server().lastCode("13912000002"));
        h.click("tv_get_yzm");   // a fourth code in a row: the server asks for the image code
        assertEquals("ImageVerificationDialog", h.dialog().getClass().getSimpleName());
        h.type("verificationcodeview", AppHost.server().lastImageCode());
        // Entering the whole image code closes the dialog by itself.
        assertNull(h.dialog());
        h.type("et_yzm", AppHost.server().lastCode("13912000002"));
        h.click("tv_login");
        assertTrue(UserConfig.getInstantce().getIsLogin());
    }

    @Test
    public void forgotPasswordByPhoneThenNewPasswordLogsIn() {
        h.launch(LoginActivity.class);
        smsLogin(h, "13912000003");
        // Only the flag is cleared: the account still exists, but the login screen can be shown
        // again.
        UserConfig.getInstantce().setIsLogin(false);
        h.launch(LoginActivity.class);
        h.click("tv_login_change");
        h.click("tv_forget_pw");
        h.type("et_name", "13912000003");
        h.click("tv_next");
        assertEquals("ResetPassWordPhoneActivity", top(h));
        h.click("tv_get_yzm");
        imageCodeIfAsked(h);
        h.type("et_yzm", AppHost.server().lastCode("13912000003"));
        h.type("et_pw", "Reset123");
        h.type("et_pw_again", "Reset123");
        h.click("tv_submit");
        assertEquals("ResetPWResultActivity", top(h));
        h.click("tv_login");
        assertEquals("LoginActivity", top(h));
        h.click("cb_ys");
        h.type("et_phone_un", "13912000003");
        h.type("et_pass_un", "Reset123");
        h.click("tv_login");
        assertTrue(UserConfig.getInstantce().getIsLogin());
    }

    @Test
    public void forgotPasswordByEmailAndUnknownAccount() {
        h.launch(LoginActivity.class);
        h.click("tv_login_change");
        h.click("tv_forget_pw");
        h.type("et_name", "nobody@example.com");
        h.click("tv_next");
        // The toast for an address the server does not know.
        assertEquals("该账号不存在", ShadowToast.getTextOfLatestToast());
        h.type("et_name", "flower@example.com");
        h.click("tv_next");
        assertEquals("ResetPassWordEmailActivity", top(h));
        assertTrue(text(h, "tv_message").contains("flower@example.com"));
        assertNotNull(AppHost.server().lastCode("flower@example.com"));
    }

    @Test
    public void newPasswordAfterPhoneCheckLogsIn() {
        mineTab(h);
        h.click("tv_to_login");
        smsLogin(h, "13912000004");
        h.click("ll_has_login");
        assertEquals("139****0004", text(h, "tv_mobile"));
        h.click("ll_password");
        assertEquals("YZPhoneActivity", top(h));
        h.type("et_yzm", "000000");
        h.click("tv_next");
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        h.click("tv_phone_yzm");
        imageCodeIfAsked(h);
        h.type("et_yzm", AppHost.server().lastCode("13912000004"));
        h.click("tv_next");
        assertEquals("SetNewPWActivity", top(h));
        h.type("et_pw", "Change12");
        // The confirmation deliberately differs from the password, to check the refusal.
        h.type("et_pw_new", "Change1");
        h.click("tv_next");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        h.type("et_pw_new", "Change12");
        h.click("tv_next");
        // Saving a new password logs the user out and opens the login screen.
        assertEquals("LoginActivity", top(h));
        assertFalse(UserConfig.getInstantce().getIsLogin());
        h.click("cb_ys");
        passwordLogin(h, "13912000004", "Change12");
        assertEquals("MainActivity", top(h));
        assertTrue(UserConfig.getInstantce().getIsLogin());
        h.click("ll_has_login");
        h.click("ll_password");
        // Once a password has been set, the same row opens the password check instead of the phone
        // check.
        assertEquals("YZPwActivity", top(h));
        h.type("et_pw", "Wrong123");
        h.click("tv_next");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindEmailThenLoggedOut() {
        mineTab(h);
        h.click("tv_to_login");
        smsLogin(h, "13912000005");
        h.click("ll_has_login");
        assertEquals("未绑定", text(h, "tv_email"));
        h.click("ll_email");
        assertEquals("BindEmailActivity", top(h));
        h.type("et_email", "a12@example.com");
        h.click("tv_send_yzm");
        imageCodeIfAsked(h);
        h.type("et_yzm", AppHost.server().lastCode("a12@example.com"));
        h.click("tv_bind");
        // Binding an email logs the user out, so logging in again shows the masked address.
        assertEquals("LoginActivity", top(h));
        assertFalse(UserConfig.getInstantce().getIsLogin());
        smsLogin(h, "13912000005");
        h.click("ll_has_login");
        assertEquals("a***@example.com", text(h, "tv_email"));
    }

    @Test
    public void newMobileAfterPhoneCheck() {
        mineTab(h);
        h.click("tv_to_login");
        smsLogin(h, "13912000007");
        h.click("ll_has_login");
        h.click("ll_mobile");
        h.click("tv_phone_yzm");
        imageCodeIfAsked(h);
        h.type("et_yzm", AppHost.server().lastCode("13912000007"));
        h.click("tv_next");
        assertEquals("BindMobileActivity", top(h));
        h.type("et_mobile", "13912000008");
        h.click("tv_send_yzm");
        imageCodeIfAsked(h);
        h.type("et_yzm", AppHost.server().lastCode("13912000008"));
        h.click("tv_bind");
        // Binding a new mobile returns to the user info screen without logging out.
        assertEquals("UserInfoActivity", top(h));
        assertEquals("139****0008", text(h, "tv_mobile"));
    }

    @Test
    public void settingsRowsAndLogout() {
        mineTab(h);
        h.click("tv_to_login");
        smsLogin(h, "13912000006");
        h.click("rl_setting");
        h.click("ll_cache_clean");
        // After the clean, the shown cache size is 0KB.
        assertEquals("0KB", text(h, "tv_cache_size"));
        h.click("view_tuijian");
        // The option is picked by its shown text.
        h.click("关闭");
        assertTrue(UserConfig.getInstantce().getIsCloseTuijian());
        h.click("ll_user_bind");
        assertEquals("ThirdLoginBindActivity", top(h));
        assertEquals("未绑定", text(h, "tv_qq_bind"));
        h.back();
        h.click("tv_login_out");
        assertEquals("MainActivity", top(h));
        assertFalse(UserConfig.getInstantce().getIsLogin());
        assertEquals("登录/注册", text(h, "tv_to_login"));
        // While logged out, this row leads to the login screen.
        h.click("rl_all");
        assertEquals("LoginActivity", top(h));
    }
}
