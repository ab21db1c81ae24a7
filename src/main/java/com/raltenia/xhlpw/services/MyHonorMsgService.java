package com.raltenia.xhlpw.services;

import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;

/**
 * onNewToken and onMessageReceived have empty bodies, so both do nothing here.
 */
public class MyHonorMsgService extends HonorMessageService {
    @Override
    public void onNewToken(String data) {
    }

    @Override
    public void onMessageReceived(HonorPushDataMsg message) {
    }

}
