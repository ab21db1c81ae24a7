/*
 * Bottom-sheet wrapper around AddressPickerView for a single province/city/area choice. The
 * constructor's region strings preselect the picker. The first selection it reports is passed to
 * AreaPickerViewCallback and then closes the dialog. The close icon dismisses the dialog without
 * reporting anything.
 */
package com.raltenia.xhlpw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.views.areapickerview.AddressPickerView;

public class AddressPickerViewDialog extends Dialog {

    private Context context;
    private ImageView ivClose;
    private AddressPickerView addressPickerView;
    private String province;
    private String city;
    private String area;
    private AreaPickerViewCallback areaPickerViewCallback;

    /**
     * Only the context is set here; the callback and the region strings stay null.
     */
    public AddressPickerViewDialog(Context context, int themHole) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    /**
     * provice, city and area are only passed to initData in onCreate, so they must be set before
     * the dialog is shown.
     */
    public AddressPickerViewDialog(Context context, AreaPickerViewCallback areaPickerViewCallback, String provice, String city, String area) {
        super(context, R.style.Dialog);
        this.context = context;
        this.province = provice;
        this.city = city;
        this.area = area;
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_area_pickerview);
        //设置窗口属性
        initWindow();

        addressPickerView = findViewById(R.id.address_picker);
        // The callback runs before dismiss, so one completed pick delivers its indexes and names
        // and then closes the sheet.
        addressPickerView.initData(context, (indexes, names) ->{
            areaPickerViewCallback.callback(indexes,names);
            dismiss();
        },province, city,area);

        ivClose = findViewById(R.id.iv_btn);
        ivClose.setOnClickListener(view -> {
            dismiss();
        });

    }


    /**
     * 设置窗口属性
     */
    private void initWindow() {
        // Pins the dialog to the bottom at full screen width and applies the PickerAnim animation,
        // the same as in AddressDetailDialog.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);    //设置dialog出现的位置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽为全屏
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.PickerAnim);//设置动画风格
    }


    /**
     * 地址列表项目点击回调
     */
    public interface OnAreaSelectListener{
        void onAreaSelectClick(String area);
    }

    /**
     * 地址poker的三级选择回调返回
     */
    public interface AreaPickerViewCallback{
        void callback(int[] indexes, String[] names);
    }
}
