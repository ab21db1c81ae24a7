/*
 * Confirm dialog that holds a content string and, on tv_sure, returns it to the listener with
 * which set to 2 before closing, while tv_cancle just closes. Back and outside touches are
 * disabled in initView, so the buttons or a dismiss() from the caller are the only ways out.
 */
package com.raltenia.xhlpw.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltenia.xhlpw.R;

public class MessageCardReWriteDialog extends Dialog implements View.OnClickListener {
    private Activity context;
    private TextView tvCancel, tvSure;
    private OnReWriteListener onReWriteListener;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message_card_rewrite);
        initView();
    }

    public interface OnReWriteListener {
        void onReWriteClick(int which, String content);
    }

    public MessageCardReWriteDialog(@NonNull Activity context, String content, OnReWriteListener onReWriteListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.onReWriteListener = onReWriteListener;
        this.content = content;
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        tvCancel = findViewById(R.id.tv_cancle);
        tvCancel.setOnClickListener(this);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_sure:
                // 2 is the only value this dialog passes as which, and content is the string given
                // at construction, unchanged.
                onReWriteListener.onReWriteClick(2, content);
                dismiss();
                break;
        }
    }
}
