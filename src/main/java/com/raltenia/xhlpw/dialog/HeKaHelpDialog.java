/*
 * Shows a caller-supplied text in dialog_heka_help with a single button that closes it, and
 * reports no result back.
 */
package com.raltenia.xhlpw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltenia.xhlpw.R;

public class HeKaHelpDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private String content;
    private TextView tvContent;
    private TextView tvCancel;
    private View view;

    /**
     * content is applied only in initView during onCreate, and the dialog offers no way to change
     * it afterwards.
     */
    public HeKaHelpDialog(@NonNull Context context, String content) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_heka_help);

        initView();
    }

    private void initView() {
        tvContent = findViewById(R.id.tv_content);
        tvContent.setText(content);
        tvCancel = findViewById(R.id.tv_cancle);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close button reuses the tv_cancle id and is the only view wired to this
            // listener.
            case R.id.tv_cancle:
                dismiss();
                break;
        }
    }
}
