/*
 * Shows a push message's title and text on the shared common-tip layout, with the cancel button
 * relabelled as close. When the url is blank the confirm button is hidden and only close remains.
 * Otherwise the confirm button becomes a view button that starts BaseWebActivity with the url
 * under the "url" extra and then dismisses.
 */
package com.raltenia.xhlpw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseWebActivity;
import com.raltenia.xhlpw.utils.StringUtils;

/**
 * Shows a received push message; when it carries a link, "查看" opens it in BaseWebActivity.
 */
public class PushShowDialog extends Dialog {

    private Context context;
    /**
     * title and detail are displayed as given; url alone decides whether the view button exists.
     */
    private String title, detail, url;

    public PushShowDialog(Context context, String title, String detail, String url) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.title = title;
        this.detail = detail;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_tip);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_content)).setText(detail);
        TextView tvCancle = findViewById(R.id.tv_cancle);
        tvCancle.setText("关闭");
        tvCancle.setOnClickListener(v -> dismiss());
        TextView tvSure = findViewById(R.id.tv_sure);
        if (StringUtils.isBlank(url)) {
            tvSure.setVisibility(View.GONE);
        } else {
            tvSure.setText("查看");
            tvSure.setOnClickListener(v -> {
                // The activity is started from the context passed to the constructor, with the
                // same "url" extra key that YinSiTiaoKuanDialog uses for BaseWebActivity.
                Intent intent = new Intent(context, BaseWebActivity.class);
                intent.putExtra("url", url);
                context.startActivity(intent);
                dismiss();
            });
        }
    }
}
