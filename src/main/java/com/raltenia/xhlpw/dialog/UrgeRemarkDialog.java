/*
 * Small input dialog for an urge remark. Confirm reads the EditText, trims the text and passes it
 * to the listener before dismissing, while cancel dismisses without calling the listener. No
 * length or emptiness check is made here, so blank input reaches the listener as an empty string.
 */
package com.raltenia.xhlpw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.raltenia.xhlpw.R;

/**
 * Lets the user add a remark to an urge; confirming hands the trimmed text (maybe empty) back.
 */
public class UrgeRemarkDialog extends Dialog {

    private OnSureClickListener onSureClickListener;

    public UrgeRemarkDialog(Context context, OnSureClickListener onSureClickListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.onSureClickListener = onSureClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_urge_remark);
        EditText etRemark = findViewById(R.id.et_remark);
        findViewById(R.id.tv_cancle).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // The text is read when the button is tapped, so every edit made up to that tap is
            // included.
            onSureClickListener.onSureClick(etRemark.getText().toString().trim());
            dismiss();
        });
    }

    public interface OnSureClickListener {
        void onSureClick(String mark);
    }
}
