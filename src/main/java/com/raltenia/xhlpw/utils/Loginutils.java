/*
 * Opens LoginActivity from the given context, adding no extras or flags.
 */
package com.raltenia.xhlpw.utils;

import android.content.Context;
import android.content.Intent;

import com.raltenia.xhlpw.activity.LoginActivity;

public class Loginutils {

    public static void toLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }
}
