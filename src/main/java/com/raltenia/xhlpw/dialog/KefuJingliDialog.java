/*
 * Shows a contact card with an optional image loaded from vipImg, an optional contact row filled
 * from vipWXH, and a copy button. The constructor only stores the strings. onCreate inflates the
 * layout, and initData then shows or hides each part depending on whether its string is blank.
 * Pressing copy copies the row's text, tells the listener and closes the dialog.
 */
package com.raltenia.xhlpw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.utils.GlideApp;
import com.raltenia.xhlpw.utils.PhoneUtils;
import com.raltenia.xhlpw.utils.StringUtils;

/**
 * 大客服复制
 */
public class KefuJingliDialog extends Dialog implements View.OnClickListener {
    private TextView tvCopy;
    private ImageView ivVip;
    private TextView tvWXH;
    private LinearLayout llWXH;
    private OnCopyListener onCopyListener;
    private Context context;
    /**
     * The empty defaults are always overwritten by the constructor. initData decides what to show
     * through StringUtils.isBlank.
     */
    private String vipImg = "";
    private String vipWXH = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_kefu_jingli);
        initView();
    }

    private void initView() {
        tvCopy = findViewById(R.id.tv_copy);
        tvCopy.setOnClickListener(this);
        ivVip = findViewById(R.id.iv_vip);
        llWXH = findViewById(R.id.ll_wxh);
        tvWXH = findViewById(R.id.tv_wxh);

        initData();
    }

    private void initData() {
        // A blank image source skips Glide and leaves ivVip as the layout defines it.
        if (!StringUtils.isBlank(vipImg)) {
            GlideApp.with(context).load(vipImg).into(ivVip);

        }

        if (!StringUtils.isBlank(vipWXH)) {
            llWXH.setVisibility(View.VISIBLE);
            tvWXH.setText(vipWXH);
        } else {
            // With no contact text, the whole row is hidden rather than shown empty.
            llWXH.setVisibility(View.GONE);
        }
    }

    public interface OnCopyListener {
        void OnCopy();
    }

    public KefuJingliDialog(@NonNull Context context, OnCopyListener onCopyListener, String vipImg, String vipWXH) {
        super(context, R.style.MyCommonDialogStyle);
        this.onCopyListener = onCopyListener;
        this.context = context;
        this.vipImg = vipImg;
        this.vipWXH = vipWXH;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_copy:
                // Copies from the TextView, not from the vipWXH field. The copy button stays
                // active even when the row is hidden.
                PhoneUtils.copyText(context, tvWXH, false);
                onCopyListener.OnCopy();
                dismiss();
                break;
        }

    }
}
