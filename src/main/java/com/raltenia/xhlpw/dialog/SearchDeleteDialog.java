/*
 * Confirmation before wiping all search history. The type given at construction is not displayed.
 * On confirm it goes back unchanged to the listener, and the dialog then dismisses; cancel only
 * dismisses.
 */
package com.raltenia.xhlpw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.raltenia.xhlpw.R;

/**
 * Asks before clearing the search history; confirming hands the type back to the listener.
 */
public class SearchDeleteDialog extends Dialog {

    private String type;
    private OnDeleteClickListener onDeleteClickListener;

    public SearchDeleteDialog(Context context, String type, OnDeleteClickListener onDeleteClickListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.type = type;
        this.onDeleteClickListener = onDeleteClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_tip);
        ((TextView) findViewById(R.id.tv_content)).setText("确定删除全部搜索历史吗？");
        findViewById(R.id.tv_cancle).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // The listener runs before dismiss, so the deletion is carried out while the dialog is
            // still showing.
            onDeleteClickListener.onDeleteClick(type);
            dismiss();
        });
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(String type);
    }
}
