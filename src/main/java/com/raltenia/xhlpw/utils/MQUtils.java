package com.raltenia.xhlpw.utils;

import android.content.Context;

import com.raltenia.xhlpw.views.MyToastView;

/** Online customer service. The chat SDK is not part of this build, so the user is told so. */
public class MQUtils {

    public static void toChat(Context context) {
        MyToastView.MakeMyToast(context, 1, "在线客服暂不可用，请稍后再试");
    }
}
