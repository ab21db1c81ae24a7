/*
 * Handles callbacks from the com.igexin.sdk GTIntentService. A transmitted message's payload bytes
 * become a String in payload. If a notification click came first, that payload is posted on the
 * default EventBus as a MessageEvent of type "url", which MainActivity.onMessageEvent picks up
 * while it is started. Every transmitted message also triggers two feedback calls. The remaining
 * callbacks have empty bodies.
 */
package com.raltenia.xhlpw.services;

import android.content.Context;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import event.MessageEvent;

public class DemoIntentService extends GTIntentService {
    /**
     * Per service instance: set by a notification click and cleared once the next transmitted
     * message is forwarded; messages arriving while it is false are only logged and acknowledged.
     */
    public boolean clickPending = false;
    public String payload;
    @Override
    public void onReceiveServicePid(Context context, int pid) {}
    @Override
    public void onReceiveClientId(Context context, String clientid) {}
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // 透传消息的处理

        // 获取payload
        byte[] payloadByte = msg.getPayload();
        // new String(byte[]) decodes with the platform default charset.
        payload = new String(payloadByte);
        if (this.clickPending) {
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setType("url");
            messageEvent.setMessage(this.payload);
            EventBus.getDefault().post(messageEvent);
            this.clickPending = false;
        }
        Log.d("intentSer", "receiver payload = "+this.payload);

        // 消息展示回执，和获得消息回执
        String taskId = msg.getTaskId();
        String messageId = msg.getMessageId();
        // Both feedback calls pass the same taskId and messageId and differ only in the code
        // argument; their boolean results are not checked here.
        sendDisplayFeedback(context, taskId, messageId);
        sendReceiptFeedback(context, taskId, messageId);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {}

    // 消息展示回执
    public boolean sendDisplayFeedback(Context context, String taskId, String messageId) {
        return PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 60001);
    }
    // 消息获得回执。
    public boolean sendReceiptFeedback(Context context, String taskId, String messageId) {
        return PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 60002);
    }
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {}

    // 接收到通知消息
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage message) {
    }
    /**
     * 点击了通知消息，之后收到的透传消息会转发给页面
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage message) {
        this.clickPending = true;
    }
}
