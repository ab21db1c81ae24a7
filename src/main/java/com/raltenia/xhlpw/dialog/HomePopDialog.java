/*
 * Home-page coupon popup that lists the coupons of the given bean in a two-column grid and reports
 * presses of its close icon and claim button to the listener as the tags "close" and "lingqu".
 * After handling a claim, the caller calls UpData. UpData switches the adapter's state, relabels
 * the button and rewires both controls to a plain dismiss, so later presses no longer reach the
 * listener.
 */
package com.raltenia.xhlpw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.adapter.HomeCouponAdapter;
import com.raltenia.xhlpw.bean.HomeCouponBean;

public class HomePopDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private ImageView ivClose;
    private RecyclerView rvList;
    private TextView tvSure, tvLingQu;
    private HomeCouponAdapter homeCouponAdapter;
    /**
     * Must be non-null by onCreate, since initView hands bean.getCoupons() straight to the
     * adapter.
     */
    private HomeCouponBean.DatasBean bean;
    private OnHomeCouponListener onHomeCouponListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home_pop_new);
        initView();
    }

    public interface OnHomeCouponListener {
        void OnHomeCouponClick(String tag);
    }

    public HomePopDialog(@NonNull Context context, HomeCouponBean.DatasBean bean, OnHomeCouponListener onHomeCouponListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.bean = bean;
        this.onHomeCouponListener = onHomeCouponListener;
    }

    /**
     * Must run after onCreate, because it uses the adapter and views created in initView. The new
     * lambdas replace the dialog as click listener, so from then on neither control calls
     * OnHomeCouponClick.
     */
    public void UpData() {
        homeCouponAdapter.upData(true);
        tvLingQu.setText("去使用");
        tvLingQu.setOnClickListener(view -> dismiss());
        ivClose.setOnClickListener(view -> dismiss());
    }

    private void initView() {
        // Only outside touches are blocked here, because setCancelable is never turned off.
        setCanceledOnTouchOutside(false);
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new GridLayoutManager(context, 2));
        homeCouponAdapter = new HomeCouponAdapter(context, bean.getCoupons());
        rvList.setAdapter(homeCouponAdapter);
        tvLingQu = findViewById(R.id.tv_lingqu);
        tvLingQu.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                onHomeCouponListener.OnHomeCouponClick("close");
                dismiss();
                break;
            case R.id.tv_lingqu:
                // The claim button does not dismiss, so the dialog stays open and UpData can
                // update it in place.
                onHomeCouponListener.OnHomeCouponClick("lingqu");
                break;
        }
    }

}
