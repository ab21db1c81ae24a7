/*
 * Empty subclass of OpenClientPushMessageReceiver; it adds no behavior of its own.
 */
package com.raltenia.xhlpw.services;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class DemeVivoMessageService extends OpenClientPushMessageReceiver {
}
