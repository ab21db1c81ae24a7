package com.raltenia.xhlpw.services;

import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

/**
 * 自定义oppo的回调函数
 */
public class OppoCompatibleDataMessageCallbackService extends CompatibleDataMessageCallbackService {

}
