package com.raltenia.xhlpw.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.raltenia.xhlpw.UserConfig;
import com.raltenia.xhlpw.views.MyToastView;

import java.util.UUID;

public class PhoneUtils {

    public static void copyText(Context context, TextView textView, boolean showToast) {
        copyText(context, textView.getText().toString(), showToast);
    }

    /** Puts text on the clipboard; showToast confirms it with a toast. */
    public static void copyText(Context context, String text, boolean showToast) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
        if (showToast) {
            MyToastView.MakeMyToast(context, 0, "复制成功");
        }
    }

    /** This install's device id: a random UUID made on first use and kept in UserConfig. */
    public static String getDeviceID() {
        String id = UserConfig.getInstantce().gethuaUDID();
        if (StringUtils.isBlank(id)) {
            id = UUID.randomUUID().toString();
            UserConfig.getInstantce().sethuaUDID(id);
        }
        return id;
    }
}
