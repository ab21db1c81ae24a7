/*
 * Subclasses PushService unchanged; all behavior comes from the base class.
 */
package com.raltenia.xhlpw.services;

import com.igexin.sdk.PushService;

public class DemoPushService extends PushService {
}
