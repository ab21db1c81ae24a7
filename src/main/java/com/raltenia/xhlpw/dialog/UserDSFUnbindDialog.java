/*
 * Confirmation before unlinking a third-party login. onCreate maps the type code to a display name
 * for the message and relabels the confirm button. Confirm hands the original type to the listener
 * and then dismisses; cancel only dismisses.
 */
package com.raltenia.xhlpw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.raltenia.xhlpw.R;

/**
 * Asks before unlinking a third-party account ("wx", "qq" or "ali"); confirming hands the type
 * back to the listener.
 */
public class UserDSFUnbindDialog extends Dialog {

    private String type;
    private OnUnBindListener onUnBindListener;

    public UserDSFUnbindDialog(Context context, String type, OnUnBindListener onUnBindListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.type = type;
        this.onUnBindListener = onUnBindListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_tip);
        // Any type other than "wx" or "qq", including null, is shown with Alipay's name, so both
        // "ali" and an unknown code produce the Alipay text.
        String name = "wx".equals(type) ? "微信" : "qq".equals(type) ? "QQ" : "支付宝";
        ((TextView) findViewById(R.id.tv_content)).setText("确定解除与" + name + "账号的关联吗？");
        findViewById(R.id.tv_cancle).setOnClickListener(v -> dismiss());
        TextView tvSure = findViewById(R.id.tv_sure);
        tvSure.setText("解除关联");
        tvSure.setOnClickListener(v -> {
            // The raw type string is passed on, not the display name.
            onUnBindListener.OnUnBindLister(type);
            dismiss();
        });
    }

    public interface OnUnBindListener {
        void OnUnBindLister(String type);
    }
}
