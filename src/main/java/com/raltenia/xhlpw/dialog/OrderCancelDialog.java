/*
 * Leave-page prompt built with an optional OrderWriteFinishBean. With a non-zero discount it shows
 * the title, a coloured discount line, and a tv_100 link that opens the bean's newcomer H5 URL in
 * BaseWebActivity. Otherwise it hides the title and shows a fixed message. tv_cancle finishes the
 * host Activity, while tv_sure only closes the dialog.
 */
package com.raltenia.xhlpw.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseWebActivity;
import com.raltenia.xhlpw.bean.OrderWriteFinishBean;

public class OrderCancelDialog extends Dialog implements View.OnClickListener {
    private Activity context;
    private TextView tvCancel, tvSure, tvContent, tvTitle, tv100;
    private View view;
    private OrderWriteFinishBean orderWriteFinishBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_cancel);
        initView();
    }

    public OrderCancelDialog(@NonNull Activity context, OrderWriteFinishBean orderWriteFinishBean) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.orderWriteFinishBean = orderWriteFinishBean;
    }

    private void initView() {
        tvCancel = findViewById(R.id.tv_cancle);
        tvCancel.setOnClickListener(this);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        tvContent = findViewById(R.id.tv_content);
        tvTitle = findViewById(R.id.tv_title);
        tv100 = findViewById(R.id.tv_100);

        // A null bean and a zero discount give the same text. Only a non-null bean wires tv_100,
        // though, so the tv_100 branch in onClick always finds a bean.
        if (orderWriteFinishBean == null) {
            tvTitle.setVisibility(View.GONE);
            tvContent.setText("您已花心思挑选了商品，是否确定离开？");
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tv100.setOnClickListener(this);
            // getDatas() must be non-null whenever the bean is. For example, a discount of 5 is
            // concatenated between the fixed text inside a font tag, and Html.fromHtml turns that
            // tag into a #FF734C colour span.
            if (orderWriteFinishBean.getDatas().getDiscountPrice() != 0) {
                tvContent.setText(
                        Html.fromHtml(
                                "您已领取优惠券，本单可减<font color='#FF734C'>"
                                        + orderWriteFinishBean.getDatas().getDiscountPrice()
                                        + "</font>元"));
            } else {
                tvTitle.setVisibility(View.GONE);
                tvContent.setText("您已花心思挑选了商品，是否确定离开？");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                // The Activity is finished before the dialog is dismissed, so this button leaves
                // the page.
                context.finish();
                dismiss();
                break;
            case R.id.tv_sure:
                dismiss();
                break;
            // Opens the web page but keeps the dialog open behind it.
            case R.id.tv_100:
                Intent intent = new Intent(context, BaseWebActivity.class);
                intent.putExtra(
                        "url",
                        orderWriteFinishBean.getDatas().getNewComerH5Url());
                context.startActivity(intent);
                break;
        }
    }
}
