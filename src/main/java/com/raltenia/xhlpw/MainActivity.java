/*
 * Bridges push registration ids and incoming message payloads to Flutter over an EventChannel
 * named by CHANNEL_NAME, with this activity as its stream handler. onCreate sets up the channel
 * and reads a "payload" extra from the launching intent, and onNewIntent does the same for later
 * intents. When Flutter listens, onListen stores the sink and picks a push SDK by lowercase
 * Build.BRAND; each id it gets goes through postCid to the UI thread and out as "cid:" plus the
 * id. Between onStart and onStop the activity is subscribed on the default EventBus, so
 * MessageEvents, such as those posted by DemoIntentService, reach onMessageEvent and become id or
 * payload sends. While eventSink is null, sends are skipped or only logged.
 */
package com.raltenia.xhlpw;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.hihonor.push.sdk.HonorPushCallback;
import com.hihonor.push.sdk.HonorPushClient;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.igexin.sdk.PushManager;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.mipush.sdk.MiPushClient;

import androidx.annotation.Nullable;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

import java.util.Objects;

import event.MessageEvent;

import util.Logger;

import app.AppInitializer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends FlutterActivity implements EventChannel.StreamHandler {
    public static final String CHANNEL_NAME = "event_channel";
    /**
     * Non-null only between onListen and onCancel; sendCid and both Flutter send methods check it
     * before use.
     */
    public EventChannel.EventSink eventSink;
    public EventChannel eventChannel;
    /**
     * Latest unprefixed message, taken from a "payload" intent extra or from a MessageEvent
     * without the "cid:" prefix; it is never cleared after sending, so onListen can deliver it
     * again.
     */
    public String payload;
    /**
     * Set true in onListen and never cleared, so once onCancel has run, later payload sends only log a failure.
     */
    public boolean listening = false;
    /**
     * Holds the full MessageEvent text, with its "cid:" prefix, as set in onMessageEvent.
     */
    public String cid;

    /**
     * 把cid发送给flutter端
     */
    private void sendCid(String data) {
        // Reached through postCid on the UI thread; with no sink the id is dropped, not queued.
        // The prefix sets ids apart from payloads: data "abc" is sent as "cid:abc".
        if (eventSink != null) {
            eventSink.success("cid:" + data);
            Logger.log("oppooppooppo发送了", data);
        }
    }

    /**
     * Static helper used by the SDK callbacks and the token thread; it only delegates to postCid.
     */
    public static void forwardToken(MainActivity activity, String token) {
        activity.postCid(token);
    }
    /**
     * 华为：获取推送PushToken
     */
    public final void requestHuaweiToken() {
        // getToken runs on a thread of its own; a null token is skipped and an ApiException is
        // only logged, so in those cases Flutter gets no id.
        new Thread() {
            @Override
            public void run() {
                try {
                    //输入appid
                    String token = HmsInstanceId.getInstance(MainActivity.this).getToken("YOUR_HUAWEI_APP_ID", "HCM");
                    if (token != null) {
                        forwardToken(MainActivity.this, token);
                    }
                } catch (ApiException e) {
                    Logger.log("pushpushpush", "huawei getToken failed: " + e.getMessage());
                }
            }
        }.start();
    }

    /**
     * 切换到主线程发送cid
     */
    public final void postCid(String data) {
        try {
            // Flutter EventSink calls belong on the main thread, while callers here include a
            // worker thread and SDK callbacks.
            runOnUiThread(() -> sendCid(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void sendOaidToFlutter() {
        if (eventSink != null) {
            Logger.log("pushpushpush", "android发送oaid");
        }
    }
    public final void sendPayloadToFlutter() {
        // Sends payload as it is, without the "cid:" prefix that sendCid adds.
        if (eventSink != null) {
            try {
                eventSink.success(payload);
            } catch (Exception e) {
            }
            Logger.log("pushpushpush", "android发送payload");
        } else {
            Logger.log("pushpushpush", "android发送payload失败，eventSink 为空");
        }
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        // Lowercasing lets values such as "Xiaomi" or "HONOR" match the lowercase labels; any
        // brand not listed falls through to default.
        String brand = Build.BRAND.toLowerCase();
        Logger.log("xiaomixiaomixiaomi:", brand);

        listening = true;
        // Assigned before the switch, so ids produced by the brand branches, which reach sendCid
        // via postCid, find a sink.
        eventSink = events;

        // 第三方推送的模块
        switch (brand) {
            case "huawei":
                requestHuaweiToken();
                break;
            // 小米
            case "xiaomi":
            case "redmi":
                MiPushClient.registerPush(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
                // The id is read right after registerPush; when it is null, nothing is posted from
                // this branch.
                String regId = MiPushClient.getRegId(this);
                if (regId != null) {
                    postCid(regId);
                }
                break;
            // oppo
            case "oppo":
                Logger.log("oppooppooppo", "1");
                // Unless HeytapPushManager.isSupportPush returns true, nothing is registered or sent
                // for this brand.
                boolean avaiable = HeytapPushManager.isSupportPush(this);
                if (avaiable) {
                    Logger.log("oppooppooppo", "2");
                    // init precedes register; only onRegister passes an id on, while onError just
                    // logs the code.
                    HeytapPushManager.init(this, true);
                    HeytapPushManager.register(MainActivity.this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", new ICallBackResultService() {

                        @Override
                        public void onError(int code, String appKey, String appSecret, String registerID) {
                            Logger.log("oppooppooppo", code + "");
                        }

                        @Override
                        public void onRegister(int code, String registerID, String appKey, String appSecret) {
                            Logger.log("oppooppooppo", "3");
                            // Forwards a non-empty registerID whatever the code value is.
                            if (registerID != null && !registerID.isEmpty()) {
                                forwardToken(MainActivity.this, registerID);
                            }
                        }

                        @Override
                        public void onSetPushTime(int code, String appKey) {

                        }

                        @Override
                        public void onGetPushStatus(int code, int SubDate) {

                        }

                        @Override
                        public void onGetNotificationStatus(int code, int UnSubDate) {

                        }

                        @Override
                        public void onUnRegister(int code, String appKey, String appSecret) {

                        }
                    });
                }
                break;
            // vivo
            case "vivo":
                try {
                    // A VivoPushException from initialize is printed, and turnOnPush still runs.
                    PushConfig options = new PushConfig.Builder().agreePrivacyStatement(true).build();
                    PushClient.getInstance(this).initialize(options);
                } catch (VivoPushException e) {
                    e.printStackTrace();
                }
                PushClient.getInstance(getApplicationContext()).turnOnPush(new IPushActionListener() {
                    @Override
                    public void onStateChanged(int state) {
                        // Only state 0 leads to a getRegId query; other states, and onFail, leave
                        // Flutter without an id.
                        if (state == 0) {
                            PushClient.getInstance(MainActivity.this.getContext()).getRegId(new IPushQueryActionListener() {
                                @Override
                                public void onSuccess(String regId) {
                                    if (regId != null) {
                                        forwardToken(MainActivity.this, regId);
                                    }
                                }

                                @Override
                                public void onFail(Integer errorCode) {
                                }
                            });
                        }
                    }
                });
                break;
            // honor
            case "honor":
                // init runs before getPushToken; onFailure ignores the error.
                HonorPushClient.getInstance().init(getApplicationContext(), true);
                HonorPushClient.getInstance().getPushToken(new HonorPushCallback<String>() {
                    @Override
                    public void onSuccess(String token) {
                        if (token != null) {
                            forwardToken(MainActivity.this, token);
                        }
                        // 成功拿到token处理
                    }

                    @Override
                    public void onFailure(int i, String s) {
                    }
                });
                break;
            default:
                // Any other brand uses the com.igexin.sdk PushManager; the client id is read right
                // after initialize and sent only when non-null.
                PushManager.getInstance().initialize(this);
                String clientid = PushManager.getInstance().getClientid(this);
                if (clientid != null) {
                    postCid(clientid);
                }
                break;
        }

        // Runs on every call of onListen, after brand registration, so repeated calls repeat both.
        AppInitializer.init(getApplication());

        Logger.log("pushpushpush", "进入 onListen");
        sendOaidToFlutter();
        // Because payload is never cleared, each onListen resends the last stored payload,
        // including to a listener that cancels and then listens again.
        if (payload != null) {
            sendPayloadToFlutter();
        }
    }

    @Override
    public void onCancel(Object arguments) {
        // Until the next onListen, sendCid drops ids and sendPayloadToFlutter only logs a failure.
        eventSink = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 和flutter端通信的channel
        BinaryMessenger messenger = Objects.requireNonNull(getFlutterEngine()).getDartExecutor().getBinaryMessenger();
        eventChannel = new EventChannel(messenger, CHANNEL_NAME);
        eventChannel.setStreamHandler(this);

        Intent intent = getIntent();
        if (intent != null) {
            payload = intent.getStringExtra("payload");//这里是收到的消息
            if (payload != null) {
                // If eventSink is still null here, the payload stays in the field, is logged as
                // not sent, and is sent later from onListen.
                sendPayloadToFlutter();
            }
        }
    }

    // 监听各个信使推送CID
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // A "cid:" message is posted as a token (postCid adds the prefix back); other messages
        // are stored and sent as payload below.
        if (messageEvent.getMessage().startsWith("cid:")) {
            // For example, "cid:123" stores "cid:123" in cid and passes "123" to postCid, and
            // sendCid then sends "cid:123".
            cid = messageEvent.getMessage();
            postCid(messageEvent.getMessage().substring("cid:".length()));
        } else {
            payload = messageEvent.getMessage();
            // When not listening, the payload is only stored, and onListen sends it later.
            if (listening) {
                sendPayloadToFlutter();
            }
        }
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent rather than the launching
        // one.
        this.setIntent(intent);

        // Overwrites payload even with null when the new intent lacks the extra, so an older
        // stored payload is then not resent by onListen.
        payload = intent.getStringExtra("payload");//这里是收到的消息
        if (payload != null) {
            sendPayloadToFlutter();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Kept paired with the EventBus.getDefault().unregister(this) call in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // MessageEvents posted while the activity is stopped are not delivered to it.
        EventBus.getDefault().unregister(this);
    }
}
