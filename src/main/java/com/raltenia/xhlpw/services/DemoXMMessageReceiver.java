/*
 * Records push results from PushMessageReceiver callbacks in public fields of this receiver
 * instance, and passes nothing further. Command results are matched by command string, and a field
 * changes only when getResultCode is 0. Notification arrival and click run the same update logic,
 * storing the content and one of topic, alias or user account.
 */
package com.raltenia.xhlpw.services;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class DemoXMMessageReceiver extends PushMessageReceiver {
        public String content;
        public String alias;
        public String topic;
        public String userAccount;

        public String acceptStartTime;
        public String acceptEndTime;
        /**
         * Set only by a successful "register" result, in either result callback.
         */
        public String registId;//token
        public String lastCommand;
        public String lastResult;
        public long lastTimestamp = -1;
        @Override
        public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
            String command = message.getCommand();
            List<String> arguments = message.getCommandArguments();
            // First and second command arguments, or null when the list is null or too short; a
            // one-element list gives cmdArg1 set and cmdArg2 null.
            String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
            String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
            // onReceiveRegisterResult handles only "register"; every other command is ignored
            // here.
            if ("register".equals(command)) {
                if (message.getResultCode() == 0L) {
                    registId = cmdArg1;
                }
            }
        }

        @Override
        public void onCommandResult(Context context, MiPushCommandMessage message) {
            String command = message.getCommand();
            List<String> arguments = message.getCommandArguments();
            String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
            String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
            if ("register".equals(command)) {
                if (message.getResultCode() == 0L) {
                    registId = cmdArg1;
                }
            } else if ("set-alias".equals(command)) {
                if (message.getResultCode() == 0L) {
                    alias = cmdArg1;
                }
            } else if ("unset-alias".equals(command)) {
                if (message.getResultCode() == 0L) {
                    alias = cmdArg1;
                }
            } else if ("subscribe-topic".equals(command)) {
                if (message.getResultCode() == 0L) {
                    topic = cmdArg1;
                }
            } else if ("unsubscibe-topic".equals(command)) {
                if (message.getResultCode() == 0L) {
                    topic = cmdArg1;
                }
            } else if ("accept-time".equals(command)) {
                // The accept-time command carries two arguments, stored as start and end in that
                // order.
                if (message.getResultCode() == 0L) {
                    acceptStartTime = cmdArg1;
                    acceptEndTime = cmdArg2;
                }
            }
        }

        @Override
        public void onNotificationMessageClicked(Context context, MiPushMessage message) {
            content = message.getContent();
            // Only the first non-empty of topic, alias and user account is stored, and the others
            // keep their old values; a message with topic "news" and alias "a" updates topic only.
            if (!TextUtils.isEmpty(message.getTopic())) {
                topic = message.getTopic();
            } else if (!TextUtils.isEmpty(message.getAlias())) {
                alias = message.getAlias();
            } else if (!TextUtils.isEmpty(message.getUserAccount())) {
                userAccount = message.getUserAccount();
            }

        }

        @Override
        public void onNotificationMessageArrived(Context context, MiPushMessage message) {
            // 可以在这里处理用户自定义参数
            content = message.getContent();
            if (!TextUtils.isEmpty(message.getTopic())) {
                topic = message.getTopic();
            } else if (!TextUtils.isEmpty(message.getAlias())) {
                alias = message.getAlias();
            } else if (!TextUtils.isEmpty(message.getUserAccount())) {
                userAccount = message.getUserAccount();
            }
        }
    }
