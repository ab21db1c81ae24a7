/*
 * Dialog shown when a buy-again request has a problem. It displays beans.getErrMsg() and picks one
 * of two layouts. The simple layout has only a single close button. The list layout shows the
 * products from getCannotBuy() in a horizontal RecyclerView with left and right buttons. Close,
 * left and sure only dismiss the dialog. Right reports "true" through OnBuyAgainListener and then
 * dismisses it.
 */
package com.raltenia.xhlpw.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.adapter.BuyAgainAdapter;
import com.raltenia.xhlpw.bean.BuyAgainBean;

/**
 * desc : 再次购买提示
 */
public class BuyAgainListDialog extends Dialog implements View.OnClickListener {

    private Activity context;
    private View view;
    private TextView tvSure;
    private TextView tvContent;
    private OnBuyAgainListener onBuyAgainListener;
    private ImageView ivClose;
    private LinearLayout llBottom;
    private LinearLayout llList;
    private TextView tvOneName;
    private RecyclerView rv;
    private TextView tvLeft;
    private TextView tvRight;
    /**
     * Only read while the views are built in onCreate, so it must be set before the dialog is
     * shown.
     */
    private BuyAgainBean beans;


    private String areaCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buy_again_list);
        initView();
    }


    public BuyAgainListDialog(Activity context, BuyAgainBean beans, OnBuyAgainListener onBuyAgainListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.beans = beans;
        this.onBuyAgainListener = onBuyAgainListener;
    }

    private void initView() {
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        tvLeft = findViewById(R.id.tv_left);
        tvLeft.setOnClickListener(this);
        tvRight = findViewById(R.id.tv_right);
        tvRight.setOnClickListener(this);
        llBottom = findViewById(R.id.ll_bottom);
        tvContent = findViewById(R.id.tv_content);
        tvContent.setText(beans.getErrMsg());
        llList = findViewById(R.id.ll_list);
        tvOneName = findViewById(R.id.tv_one_name);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        rv = findViewById(R.id.rv_list);
        // An errMsg equal to "-1" or a dataStatus of -102 selects the simple layout. In that case
        // getDatas() is never read.
        if ("-1".equals(beans.getErrMsg())||beans.getDataStatus() == -102){
            llList.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            tvSure.setVisibility(View.VISIBLE);
        }else {
            llList.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            tvSure.setVisibility(View.GONE);
            LinearLayoutManager manger = new LinearLayoutManager(context);
            manger.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv.setLayoutManager(manger);
            rv.setNestedScrollingEnabled(false);
            rv.setHasFixedSize(true);

            // The list branch needs getDatas().getCannotBuy() to be non-null, because both the
            // adapter and the size check read it.
            BuyAgainAdapter buyAgainAdapter = new BuyAgainAdapter(context,beans.getDatas().getCannotBuy());
            rv.setAdapter(buyAgainAdapter);

            // The product count refines the list layout. With 0 products it falls back to the
            // single sure button and hides the list. With 1 product it also shows that product's
            // name above the list. With 2 or more it shows the list and the bottom buttons only.
            int size = beans.getDatas().getCannotBuy().size();
            if (size == 0){
                tvOneName.setVisibility(View.GONE);
                tvSure.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.GONE);
                rv.setVisibility(View.GONE);
            }else if (size == 1){
                tvOneName.setVisibility(View.VISIBLE);
                tvOneName.setText(beans.getDatas().getCannotBuy().get(0).getProductName());
                tvSure.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
                rv.setVisibility(View.VISIBLE);
            }else{
                tvOneName.setVisibility(View.GONE);
                tvSure.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
                rv.setVisibility(View.VISIBLE);
            }
        }

        initData();
    }


    @Override
    public void onClick(View v) {
        // Close, left and sure share one branch, so they all dismiss the dialog without calling
        // the listener.
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.tv_left:
            case R.id.tv_sure:
                dismiss();
                break;
            case R.id.tv_right:
                // Always passes the string "true" and then dismisses the dialog.
                onBuyAgainListener.OnBuyAgainClick("true");
                dismiss();
                break;
        }
    }

    private void initData() {

    }


    public interface OnBuyAgainListener {
        void OnBuyAgainClick(String checkOut);
    }
}
