/*
 * Bottom-sheet confirmation for an address that the server has already checked. On creation the
 * dialog fills its views from resetAddressBean: the region line, the prompt text, and a button
 * whose label and result depend on isCanBuy. The button reports true or false through
 * OnAddressSureListener and then closes the dialog. The close icon dismisses it without reporting
 * anything.
 */
package com.raltenia.xhlpw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.bean.ResetAddressBean;
import com.raltenia.xhlpw.utils.ZxCityUtils;

import java.util.List;

/**
 * desc : 地址提示dialog
 */
public class AddressSureDialog extends Dialog implements View.OnClickListener {

    private View view;
    private OnAddressSureListener listener;
    private ImageView ivClose;

    private TextView tvAddress;
    private TextView tvContent;
    private TextView tvSure;

    /**
     * These start as empty strings, so a region list whose size is not 1, 2 or 3 leaves them empty
     * when the address text is built.
     */
    private String provice ="";
    private String city="";
    private String area="";

    private Context context;
    private ResetAddressBean resetAddressBean;

    /**
     * resetAddressBean is only read in onCreate. It must be set, and its
     * getDatas().getSelectCity() must be non-null, before the dialog is shown.
     */
    public AddressSureDialog(Context context,ResetAddressBean resetAddressBean, OnAddressSureListener listener) {
        super(context, R.style.Theme_dialog_bottom);
        this.context = context;
        this.resetAddressBean = resetAddressBean;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_address_sure);
        initView();
    }

    /**
     * Sets the bottom, full-width window first, then fills the views through initData. initData
     * needs setContentView to have run already, which onCreate ensures.
     */
    private void initView() {
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);    //设置dialog出现的位置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽为全屏
        dialogWindow.setAttributes(lp);

        initData();
    }



    /**
     * Only delegates to Dialog.dismiss, so every close path goes through the same call.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void initData() {

        tvAddress = findViewById(R.id.tv_address);
        tvContent = findViewById(R.id.tv_content);
        tvSure = findViewById(R.id.tv_sure);
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(view -> {
            dismiss();
        });

        setAddressTv(resetAddressBean.getDatas().getSelectCity().getProvCityArea());

        tvContent.setText(resetAddressBean.getDatas().getPrompt());

        // The prompt is coloured base_orange when buying is allowed and color_232628 otherwise.
        // The label and the boolean passed to onAddressSure follow the same split.
        if (resetAddressBean.getDatas().isCanBuy()){
            tvContent.setTextColor(context.getResources().getColor(R.color.base_orange));
            tvSure.setText("确认");
            tvSure.setOnClickListener(view -> {
                listener.onAddressSure(true);
                dismiss();

            });
        }else {
            tvContent.setTextColor(context.getResources().getColor(R.color.color_232628));
            tvSure.setText(resetAddressBean.getDatas().getButtonTxt());
            tvSure.setOnClickListener(view -> {
                listener.onAddressSure(false);
                dismiss();

            });
        }

    }

    /**
     * 地址文本处理
     */
    private void setAddressTv(List<String> provCityArea) {
        // Same size mapping as in AddressDetailDialog. For example, ["A","B"] gives provice A,
        // city A and area B.
        if (provCityArea.size()==1){
            provice = provCityArea.get(0);
            city = provCityArea.get(0);
            area = provCityArea.get(0);
        }else if (provCityArea.size() == 2){
            provice = provCityArea.get(0);
            city = provCityArea.get(0);
            area = provCityArea.get(1);
        }else if (provCityArea.size() == 3){
            provice = provCityArea.get(0);
            city = provCityArea.get(1);
            area = provCityArea.get(2);
        }

        // Parts are separated by single spaces. With provice P, city C and area D, the default
        // branch shows "P C D", the ZxCityUtils.isZxCity branch shows "P D", and the isGATCity
        // branch shows only "P".
        if (ZxCityUtils.isZxCity(provice)){
            tvAddress.setText(provice+" "+area);
        }else if (ZxCityUtils.isGATCity(provice)){
            tvAddress.setText(provice);
        }else { //显示完整地址
            tvAddress.setText(provice+" "+city+" "+area);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }



    /**
     * 提示信息确认点击事件
     */
    public interface OnAddressSureListener {
        void onAddressSure(boolean addressSure);
    }
}
