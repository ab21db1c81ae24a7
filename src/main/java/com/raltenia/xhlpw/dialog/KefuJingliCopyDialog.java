/*
 * Two-button dialog in which tv_to_wx notifies the listener and then closes, while tv_cancle only
 * closes. The dialog keeps no context of its own, so whatever follows the press happens in the
 * listener.
 */
package com.raltenia.xhlpw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltenia.xhlpw.R;

/**
 * 跳转微信窗口
 */
public class KefuJingliCopyDialog extends Dialog implements View.OnClickListener {
    private TextView tvCancle;
    private OnToWXListener onToWXListener;
    private TextView tvToWX;

    public interface OnToWXListener {
        void OnToWx();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_kefu_jingli_copy);
        initView();
    }

    private void initView() {
        tvCancle = findViewById(R.id.tv_cancle);
        tvCancle.setOnClickListener(this);
        tvToWX = findViewById(R.id.tv_to_wx);
        tvToWX.setOnClickListener(this);

    }

    /**
     * The listener must be non-null before tv_to_wx can be pressed, since it is the dialog's only
     * output.
     */
    public KefuJingliCopyDialog(@NonNull Context context, OnToWXListener onToWXListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.onToWXListener = onToWXListener;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_to_wx:
                // Called before dismiss, so the listener runs while the dialog is still up.
                onToWXListener.OnToWx();
                dismiss();
                break;
        }

    }
}
