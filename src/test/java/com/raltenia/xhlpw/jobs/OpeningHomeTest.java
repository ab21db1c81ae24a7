/*
 * Checks app startup and the home tab: first run shows the guide and then consent, while later
 * runs go through the opening ad to the tabs. laterRun marks the guide as seen and sets consent
 * before launching MainActivity, so each test picks its path through these two flags. toHome
 * settles until a dialog shows over MainActivity, and home closes the update dialog and then the
 * coupon popup. The update tests set the server's version and restore 9.0.0 in finally, so a
 * failing assertion still leaves later tests with that version.
 */
package com.raltenia.xhlpw.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.UserConfig;
import com.raltenia.xhlpw.activity.InstallActivity;
import com.raltenia.xhlpw.activity.LoginActivity;
import com.raltenia.xhlpw.activity.MainActivity;
import com.raltenia.xhlpw.activity.SplashActivity;
import com.raltenia.xhlpw.activity.WelcomeActivity;
import com.raltenia.xhlpw.activity.YSTKAgreeActivity;
import com.raltenia.xhlpw.base.BaseWebActivity;
import com.raltenia.xhlpw.dialog.HomePopDialog;
import com.raltenia.xhlpw.dialog.UpDataAppDialog;
import com.raltenia.xhlpw.dialog.YinSiTiaoKuanDialog;
import com.raltenia.xhlpw.host.AppHost;
import com.raltenia.xhlpw.services.DownloadApkService;
import com.raltenia.xhlpw.utils.ACache;
import com.raltenia.xhlpw.utils.CityUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class OpeningHomeTest {
    private final AppHost host = new AppHost();

    @Before
    public void setUp() {
        AppHost.pointAppAtServer();
    }

    private void laterRun(boolean agreed) {
        // The flags are set before the launch because the launch reads them to choose between the
        // guide and the ad.
        UserConfig.getInstantce().setIsOpend(true);
        UserConfig.getInstantce().setAgreeYSTK(agreed);
        host.launch(MainActivity.class);
    }

    private void toHome() {
        laterRun(true);
        // Up to three settles, stopping once MainActivity is in front with a dialog over it, which
        // is the point where the home tab has loaded.
        for (int i = 0; i < 3 && !(host.top() instanceof MainActivity && host.dialog() != null); i++)
            host.settle();
    }

    /** Later run up to the home tab, with the update dialog and the coupon popup closed. */
    private void home() {
        toHome();
        // The update dialog is checked before the coupon popup, so when both appear each is closed
        // in turn.
        if (host.dialog() instanceof UpDataAppDialog)
            host.click("tv_cancle");
        if (host.dialog() instanceof HomePopDialog)
            host.click("iv_close");
    }

    private String text(String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    @Test
    public void firstRunShowsGuideThenConsentOnHome() {
        host.launch(MainActivity.class);
        assertTrue(host.top() instanceof SplashActivity);
        host.click("tv_in");
        assertTrue(host.top() instanceof MainActivity);
        assertTrue(host.dialog() instanceof YinSiTiaoKuanDialog);
        assertTrue(UserConfig.getInstantce().getIsOpend());
    }

    @Test
    public void firstRunSkipMarksTheGuideSeen() {
        host.launch(MainActivity.class);
        host.click("tv_skip");
        assertTrue(host.top() instanceof MainActivity);
        assertTrue(UserConfig.getInstantce().getIsOpend());
    }

    @Test
    public void olderGuideStartsTheTabsOnceForAReturningUser() {
        UserConfig.getInstantce().setIsOpend(true);
        UserConfig.getInstantce().setAgreeYSTK(true);
        YSTKAgreeActivity guide = Robolectric.buildActivity(YSTKAgreeActivity.class).setup().get();
        // With both flags already set, the older guide screen starts MainActivity. The following
        // null shows it starts it only once.
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void laterRunShowsOpeningAdWhoseTapOpensItsPage() {
        laterRun(true);
        assertTrue(host.top() instanceof WelcomeActivity);
        // The skip label ends with the suffix after a countdown number.
        assertTrue(text("tv_ad_skip_s").endsWith("s跳过"));
        host.click("iv_ad_2");
        assertTrue(host.top() instanceof BaseWebActivity);
        assertTrue(host.top().getIntent().getStringExtra("url").endsWith("/help/about.htm"));
    }

    @Test
    public void skippingTheAdOrWaitingShowsTheTabs() {
        laterRun(true);
        host.click("tv_ad_skip_s");
        assertTrue(host.top() instanceof MainActivity);
        // A second launch that is left to settle twice must also end on the tabs, without a tap on
        // skip.
        host.launch(MainActivity.class);
        host.settle();
        host.settle();
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void agreeingChecksVersionAndUpdateHandsDownloadedPackageToInstaller() throws Exception {
        // 9.3.0 with no force flag is offered as an optional update once consent is given.
        AppHost.server().setVersion("9.3.0", false);
        try {
            laterRun(false);
            host.settle();
            assertTrue(host.dialog() instanceof YinSiTiaoKuanDialog);
            host.click("tv_agree");
            assertTrue(UserConfig.getInstantce().getAgreeYSTK());
            assertTrue(host.dialog() instanceof UpDataAppDialog);
            host.click("updata");
            assertEquals("正在下载中...", ShadowToast.getTextOfLatestToast());
            // The download runs off the main thread, so this polls up to 200 times at 20 ms, about
            // 4 seconds, until host.left holds an intent.
            for (int i = 0; i < 200 && host.left.isEmpty(); i++) {
                Thread.sleep(20);
                host.settle();
            }
            Intent view = host.left.get(0);
            assertEquals("application/vnd.android.package-archive", view.getType());
            // The package file lives in the app's external downloads folder, under the intent's
            // last path segment, and starts with the app name and the offered version.
            File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS),
                    view.getData().getLastPathSegment());
            assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").startsWith("xhlpw 9.3.0"));
        } finally {
            AppHost.server().setVersion("9.0.0", false);
        }
    }

    @Test
    public void forcedUpdateShowsOnceAndCannotBeDismissed() {
        AppHost.server().setVersion("9.4.0", true);
        try {
            toHome();
            int shown = 0;
            // Counts update dialogs still showing among every dialog shown so far. Exactly one
            // proves a forced update is not shown twice.
            for (Dialog d : ShadowDialog.getShownDialogs())
                shown += d instanceof UpDataAppDialog && d.isShowing() ? 1 : 0;
            assertEquals(1, shown);
            Dialog d = host.dialog();
            assertTrue(d instanceof UpDataAppDialog);
            assertFalse(shadowOf(d).isCancelable());
            assertFalse(shadowOf(d).isCancelableOnTouchOutside());
            // A forced update can be dismissed neither by back, by a tap outside nor by its cancel
            // button, which is hidden.
            assertFalse(d.findViewById(R.id.tv_cancle).isShown());
        } finally {
            AppHost.server().setVersion("9.0.0", false);
        }
    }

    @Test
    public void homeShowsServerFeedAndQuickAddMovesToCartWithBadge() {
        home();
        assertTrue(host.top() instanceof MainActivity);
        assertEquals("配送公告", text("tv_message_title"));
        assertNotNull(host.view("一往情深·11枝红玫瑰"));
        // The home feed is also written to ACache under homebean_xhlpw.
        assertNotNull(ACache.get(host.top()).getAsString("homebean_xhlpw"));
        View badge = host.top().findViewById(R.id.tv_activity_main_shop_new);
        assertFalse(badge.isShown());
        host.click("iv_add_shopcar");
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        // Quick add switches the bottom bar to the cart item and shows a badge of 1.
        // toBottomView(0) then returns to the home tab, whose notice title is found again.
        assertEquals(R.id.car, ((com.google.android.material.bottomnavigation.BottomNavigationView)
                host.top().findViewById(R.id.design_bottom_sheet)).getSelectedItemId());
        assertTrue(badge.isShown());
        assertEquals("1", ((TextView) badge).getText().toString());
        MainActivity.toBottomView(0);
        host.settle();
        assertNotNull(host.view("tv_message_title"));
    }

    @Test
    public void claimingHomeCouponLoggedOutLogsInFirstThenClaims() {
        laterRun(true);
        host.settle();
        // tv_cancle closes the update dialog that shows first, uncovering the coupon popup.
        host.click("tv_cancle");
        assertTrue(host.dialog() instanceof HomePopDialog);
        host.click("tv_lingqu");
        assertTrue(host.top() instanceof LoginActivity);
        host.click("tv_login_change");
        // Switching to password login requires the cb_ys checkbox before logging in.
        host.click("cb_ys");
        host.type("et_phone_un", "13800138000");
        host.type("et_pass_un", "Test1234");
        host.click("tv_login");
        assertTrue(host.top() instanceof MainActivity);
        assertTrue(host.dialog() instanceof HomePopDialog);
        // After login the popup returns with its claim button changed to the use label.
        assertEquals("去使用", text("tv_lingqu"));
    }

    @Test
    public void cityTableIsCachedOnceADayAndBackOnceOnlyWarns() {
        home();
        String cities = ACache.get(host.top()).getAsString(CityUtils.CITY_JSON);
        assertTrue(cities != null && cities.contains("北京"));
        long stored = UserConfig.getInstantce().getAllCityLastTime();
        host.back();
        // A single back only warns with a toast and leaves the activity running.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(host.top().isFinishing());
        // The cached city table is replaced with an empty array. Relaunching on the same day keeps
        // it and the stored fetch time, so the table is fetched only once per day.
        ACache.get(host.top()).put(CityUtils.CITY_JSON, "[]");
        new AppHost().launch(MainActivity.class);
        assertEquals("[]", ACache.get(host.top()).getAsString(CityUtils.CITY_JSON));
        assertEquals(stored, (long) UserConfig.getInstantce().getAllCityLastTime());
    }
}
