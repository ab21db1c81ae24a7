/*
 * Subclasses HmsMessageService with no overrides, so base class behavior applies.
 */
package com.raltenia.xhlpw.services;

import com.huawei.hms.push.HmsMessageService;

public class DemoHmsMessageService extends HmsMessageService {
}
