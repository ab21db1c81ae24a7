/*
 * Privacy consent dialog that back presses and outside taps cannot dismiss. onCreate builds a
 * spannable text with two clickable links through appendLink, enables link taps with
 * LinkMovementMethod, and wires the agree and disagree buttons. Agree dismisses and then notifies
 * the listener. Disagree dismisses and finishes the host when the context is an Activity, and
 * never calls the listener.
 */
package com.raltenia.xhlpw.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseWebActivity;

/**
 * Privacy consent. The user agreement and privacy policy open in BaseWebActivity. "同意" closes the
 * dialog and tells the listener; "不同意" closes the dialog and the screen behind it.
 */
public class YinSiTiaoKuanDialog extends Dialog {

    private Context context;
    private OnYSTKlistener onYSTKlistener;

    public YinSiTiaoKuanDialog(Context context, OnYSTKlistener onYSTKlistener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.onYSTKlistener = onYSTKlistener;
        // With both flags off, the two buttons are the only ways to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ystk);
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用！我们依据相关法律制定了");
        appendLink(text, "《用户协议》", R.string.yhxy);
        text.append("和");
        appendLink(text, "《隐私政策》", R.string.yszc);
        text.append("，请您在使用前仔细阅读，了解我们如何收集、使用和保护您的个人信息。点击“同意”即表示您已阅读并同意上述条款。");
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(text);
        // Without this movement method the ClickableSpans render but do not respond to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            dismiss();
            onYSTKlistener.onYSTKClick();
        });
        findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            dismiss();
            // With a non-Activity context, disagreeing only dismisses the dialog.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
    }

    /**
     * Appends the label and spans exactly that range: start is the length before the append and
     * the end is the length after it. For example, the 16-character opening followed by the
     * 6-character label gives a span from 16 to 22. The URL is read from the string resource at
     * tap time and opened in BaseWebActivity.
     */
    private void appendLink(SpannableStringBuilder text, String name, int urlRes) {
        int start = text.length();
        text.append(name);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, BaseWebActivity.class);
                intent.putExtra("url", context.getString(urlRes));
                context.startActivity(intent);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface OnYSTKlistener {
        void onYSTKClick();
    }
}
