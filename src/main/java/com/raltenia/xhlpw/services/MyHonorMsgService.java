package com.raltenia.xhlpw.services;

import com.hihonor.push.sdk.HonorMessageService;

import sd.d_2;

/**
 * d and c have empty bodies, so both do nothing here.
 */
public class MyHonorMsgService extends HonorMessageService {
    @Override
    public void d(String data) {
    }

    @Override
    public void c(d_2 message) {
    }

}
