/*
 * Robolectric tests that start the Flutter MainActivity under different device brands and read
 * what it sends to the Dart side, which appears as log lines under the EventChannel tag, then
 * check the shop screen's push links through AppHost. Each screen from flutterScreen is kept in
 * the flutter list so closeFlutterScreens can stop it after the test. received polls the main
 * looper and the log until enough events arrive or five seconds pass. Push callbacks are driven by
 * calling the Getui service and the Xiaomi receiver directly, and by posting on the default
 * EventBus.
 */
package com.raltenia.xhlpw.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.raltenia.xhlpw.MainActivity;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseWebActivity;
import com.raltenia.xhlpw.bean.PushBean;
import com.raltenia.xhlpw.dialog.PushShowDialog;
import com.raltenia.xhlpw.host.AppHost;
import com.raltenia.xhlpw.services.DemoIntentService;
import com.raltenia.xhlpw.services.DemoXMMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import event.MessageEvent;

/** Push tokens and payloads of the Flutter screen, the Xiaomi receiver, and push links of the shop screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Context handed to the push SDK calls and intents below.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every Flutter screen a test builds, so teardown can stop it.
     */
    private final List<ActivityController<MainActivity>> flutter = new ArrayList<>();

    @Before
    public void setUp() {
        AppHost.pointAppAtServer();
    }

    @After
    public void closeFlutterScreens() {   // they stay on the push bus until stopped
        // Runs after every test, so a later test only sees its own screens; the calls go pause,
        // stop, destroy, the lifecycle in reverse.
        for (ActivityController<MainActivity> c : flutter)
            c.pause().stop().destroy();
    }

    /** The Flutter screen, started by its engine; the Dart side listens at once. */
    private MainActivity flutterScreen() {
        // Cleared before setup because setup already brings the screen to resumed and may log the
        // token, which received must count.
        ShadowLog.reset();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        flutter.add(c);
        return c.get();
    }

    /** What the Dart side has received, once n events arrived (tokens may come from a worker thread) and all settled. */
    private static List<String> received(int n) {
        long end = System.currentTimeMillis() + 5000;
        List<String> got;
        do {
            // Runs tasks posted to the main thread, such as a token handed over from a worker,
            // before the log is read.
            shadowOf(Looper.getMainLooper()).idle();
            got = new ArrayList<>();
            // Each message loses its fixed prefix, so "event_channel: cid:ab12" becomes
            // "cid:ab12".
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventChannel"))
                got.add(item.msg.substring("event_channel: ".length()));
        } while (got.size() < n && System.currentTimeMillis() < end && sleep());
        return got;
    }

    private static boolean sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // Turns the checked interruption into an unchecked failure so sleep() fits in the loop
            // condition.
            throw new IllegalStateException(e);
        }
        return true;
    }

    @Test
    public void eachBrandStartsItsPushSdkAndSendsItsTokenOnce() {
        Map<String, String> sent = new LinkedHashMap<>();
        for (String brand : new String[]{"HUAWEI", "Xiaomi", "Redmi", "OPPO", "vivo", "HONOR", "samsung"}) {
            // Sets Build.BRAND for the next screen to pick its push SDK from.
            ShadowBuild.setBrand(brand);
            flutterScreen();
            List<String> got = received(1);
            assertEquals(brand + " " + got, 1, got.size());
            // 32 lowercase hex characters is a UUID with its four dashes removed, which is how the
            // push SDK classes here build their ids.
            assertTrue(brand, got.get(0).matches("cid:[0-9a-f]{32}"));
            sent.put(brand, got.get(0));
        }
        // Xiaomi and Redmi share one token, so seven brands give six distinct values.
        assertEquals(sent.get("Xiaomi"), sent.get("Redmi"));
        assertEquals(6, new HashSet<>(sent.values()).size());
        assertEquals("cid:" + MiPushClient.getRegId(app), sent.get("Xiaomi"));
        // samsung has no brand SDK of its own among these and gets Getui's client id.
        assertEquals("cid:" + PushManager.getInstance().getClientid(app), sent.get("samsung"));
    }

    private static GTTransmitMessage getuiMessage(String payload) {
        // Different payloads get different message ids through their hash codes; the task id is
        // fixed.
        return new GTTransmitMessage("task1", "msg-" + payload.hashCode(), payload.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void clickedPushPayloadReachesFlutterUntilTheListenerCancels() {
        ShadowBuild.setBrand("samsung");
        MainActivity screen = flutterScreen();
        // The first event is always the token.
        String cid = received(1).get(0);
        DemoIntentService getui = Robolectric.buildService(DemoIntentService.class).create().get();
        // Arrives before any click, so it must not reach Dart.
        getui.onReceiveMessageData(app, getuiMessage("{\"url\":\"unclicked\"}"));
        // A click lets the next data message through: the expected list has /goods/7 but not
        // second.
        getui.onNotificationMessageClicked(app, new GTNotificationMessage());
        getui.onReceiveMessageData(app, getuiMessage("{\"url\":\"/goods/7\"}"));
        getui.onReceiveMessageData(app, getuiMessage("{\"url\":\"second\"}"));
        // A payload on a new intent to the running screen is forwarded as it is.
        flutter.get(0).newIntent(new Intent(app, MainActivity.class).putExtra("payload", "{\"url\":\"/goods/8\"}"));
        MessageEvent other = new MessageEvent();
        other.setMessage("cid:0a1b2c");
        // Any MessageEvent on the bus is passed on as its message text, here a second token.
        EventBus.getDefault().post(other);
        // Waiting for five when four are expected uses the full five seconds, which also shows no
        // fifth event came.
        assertEquals(Arrays.asList(cid, "{\"url\":\"/goods/7\"}", "{\"url\":\"/goods/8\"}", "cid:0a1b2c"),
                received(5));

        // After the Dart listener cancels, none of the three deliveries below may add an event, so
        // the count stays at 4.
        screen.onCancel(null);
        getui.onNotificationMessageClicked(app, new GTNotificationMessage());
        getui.onReceiveMessageData(app, getuiMessage("{\"url\":\"/goods/9\"}"));
        flutter.get(0).newIntent(new Intent(app, MainActivity.class).putExtra("payload", "{\"url\":\"/goods/10\"}"));
        assertEquals(4, received(5).size());
    }

    @Test
    public void coldStartFromNotificationSendsPayloadOnceListening() {
        ShadowBuild.setBrand("samsung");
        ShadowLog.reset();
        // The payload rides in the starting intent; it must come after the token.
        flutter.add(Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("payload", "{\"url\":\"/goods/6\"}")).setup());
        assertEquals(Arrays.asList("cid:" + PushManager.getInstance().getClientid(app), "{\"url\":\"/goods/6\"}"),
                received(2));
    }

    @Test
    public void xiaomiReceiverRecordsItsRegId() throws Exception {
        PackageManager pm = app.getPackageManager();
        ShadowBuild.setBrand("Xiaomi");
        flutterScreen();
        String cid = received(1).get(0);
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // The latest broadcast from startup is taken as the Xiaomi registration, then checked to
        // resolve to DemoXMMessageReceiver.
        Intent register = broadcasts.get(broadcasts.size() - 1);
        List<ResolveInfo> to = pm.queryBroadcastReceivers(register, 0);
        assertEquals(DemoXMMessageReceiver.class.getName(), to.get(0).activityInfo.name);
        DemoXMMessageReceiver receiver = new DemoXMMessageReceiver();
        receiver.onReceive(app, register);
        // The receiver's registId must equal the token sent to Dart without its "cid:" prefix.
        assertEquals(cid, "cid:" + receiver.registId);
    }

    private Intent shopStart() {
        return new Intent(app, com.raltenia.xhlpw.activity.MainActivity.class);
    }

    private static String loaded(Activity web) {
        // Last URL the shadow WebView with id web_view was asked to load.
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void notificationLinkOpensItsPageOnlyWhenMarkedToDetail() {
        String link = AppHost.serverUrl() + "/goods/3";
        // launch returns the top activity: with toDetail true it is a web page loading the link,
        // with false it is not.
        Activity top = new AppHost().launch(shopStart().putExtra("toDetail", true).putExtra("url", link));
        assertTrue(String.valueOf(top), top instanceof BaseWebActivity);
        assertEquals(link, loaded(top));

        top = new AppHost().launch(shopStart().putExtra("toDetail", false).putExtra("url", link));
        assertFalse(top instanceof BaseWebActivity);
    }

    @Test
    public void pushMessageShowsDialogWhoseLinkOpensThePage() {
        String link = AppHost.serverUrl() + "/goods/5";
        AppHost host = new AppHost();
        host.launch(com.raltenia.xhlpw.activity.MainActivity.class);
        host.click("tv_in");
        host.click("tv_agree");
        // Title, content and link go out on the default EventBus; settle lets the main thread
        // handle the post before the dialog is checked.
        EventBus.getDefault().post(new PushBean("新品上架", "玫瑰礼盒今日八折", link));
        host.settle();
        assertTrue(String.valueOf(host.dialog()), host.dialog() instanceof PushShowDialog);
        assertEquals("新品上架", ((TextView) host.view("tv_title")).getText().toString());
        assertEquals("玫瑰礼盒今日八折", ((TextView) host.view("tv_content")).getText().toString());
        host.click("查看");
        assertTrue(host.top() instanceof BaseWebActivity);
        assertEquals(link, loaded(host.top()));
    }
}
