/*
 * Bottom sheet for choosing a delivery region, with three panels: the saved-address list (llSelect
 * holding rvList), the province/city/area AddressPickerView, and a confirmation panel
 * (llSureAddress). onCreate seeds the picker with the constructor's province, city and area, and
 * passes each pick to AreaPickerViewCallback. A tap on a saved address goes to
 * OnAreaSelectListener instead. Later the caller hands the server's result to setSureAddress,
 * which switches to the confirmation panel; its button reports back through
 * AddressSureDialog.OnAddressSureListener. pkViewIsOpened remembers whether the picker has been
 * opened, and the back button uses it to decide where to go.
 */
package com.raltenia.xhlpw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.adapter.DetailCitySelectListAdapter;
import com.raltenia.xhlpw.bean.ItemUserAddressBean;
import com.raltenia.xhlpw.bean.PromptConfigBean;
import com.raltenia.xhlpw.bean.ResetAddressBean;
import com.raltenia.xhlpw.utils.ShuoMClickableSpan;
import com.raltenia.xhlpw.utils.ZxCityUtils;
import com.raltenia.xhlpw.views.areapickerview.AddressPickerView;

import java.util.List;

public class AddressDetailDialog extends Dialog {

    private Context context;
    private ImageView ivClose;
    private ImageView ivBack;
    private AddressPickerView addressPickerView;
    private String province;
    private String city;
    private String area;
    private OnAreaSelectListener onAreaSelectListener;
    private AreaPickerViewCallback areaPickerViewCallback;
    private RecyclerView rvList;
    private List<ItemUserAddressBean> mList;
    private TextView tvElse;
    private LinearLayout llSelect;
    /**
     * Becomes true once the picker panel has been shown, either because there were no saved
     * addresses or because "else" was tapped. The back handler uses it to tell a return from the
     * confirmation panel apart from a return to the saved list.
     */
    private boolean pkViewIsOpened = false;
    private LinearLayout llBack;

    private TextView tvAddress;
    private TextView tvContent;
    private TextView tvSure;
    private LinearLayout llSureAddress;
    private ResetAddressBean resetAddressBean;

    /**
     * Only the context is set here; the callbacks, the region strings and mList all stay null.
     */
    public AddressDetailDialog(Context context, int themHole) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    /**
     * The three strings preselect the picker. mList decides the first panel: null or empty opens
     * the picker directly, any other list opens the saved-address list.
     */
    public AddressDetailDialog(Context context, AreaPickerViewCallback areaPickerViewCallback, OnAreaSelectListener onAreaSelectListener, String provice, String city, String area, List<ItemUserAddressBean> mList) {
        super(context, R.style.Dialog);
        this.context = context;
        this.province = provice;
        this.city = city;
        this.area = area;
        this.areaPickerViewCallback = areaPickerViewCallback;
        this.mList = mList;
        this.onAreaSelectListener = onAreaSelectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_detail_pickerview);
        //设置窗口属性
        initWindow();

        addressPickerView = findViewById(R.id.address_picker);

        // Picker selections are passed on unchanged and the dialog stays open, unlike
        // AddressPickerViewDialog. This leaves the dialog in place for setSureAddress.
        addressPickerView.initData(context, (indexes, names) ->{
            areaPickerViewCallback.callback(indexes,names);
        },province, city, area);

        rvList = findViewById(R.id.rv_list);

        ivClose = findViewById(R.id.iv_btn);
        ivClose.setOnClickListener(view -> {
            dismiss();
        });


        llSelect = findViewById(R.id.ll_select);
        tvElse = findViewById(R.id.tv_else);
        // Tapping "else" leaves the saved list for the picker and shows the back button so the
        // user can return.
        tvElse.setOnClickListener(view -> {
            addressPickerView.setVisibility(View.VISIBLE);
            llSelect.setVisibility(View.GONE);
            llBack.setVisibility(View.VISIBLE);
            pkViewIsOpened = true;
        });

        llBack = findViewById(R.id.ll_back);
        llBack.setOnClickListener(view -> {
           // On the confirmation panel after the picker was used, back returns to the picker. With
           // no saved addresses the back button is also hidden, because there is no list to return
           // to. In every other case back resets to the saved list. llSureAddress is assigned
           // later in onCreate, which works because this handler only runs after onCreate has
           // finished.
           if (llSureAddress.getVisibility()==View.VISIBLE&&pkViewIsOpened){
               //说明是确认页返回，如果mList为空则表明之前没有收货地址，则跳转到选择地址页面并隐藏返回按钮
               if (mList == null||mList.size()==0){
                   llBack.setVisibility(View.GONE);
               }

               llSureAddress.setVisibility(View.GONE);
               addressPickerView.setVisibility(View.VISIBLE);
           }else {
               llSureAddress.setVisibility(View.GONE);
               addressPickerView.setVisibility(View.GONE);
               llSelect.setVisibility(View.VISIBLE);
               llBack.setVisibility(View.GONE);
           }
        });

        iniRv();
        initView();

        //最后的确认页
        tvAddress = findViewById(R.id.tv_address);
        // These confirmation views are only looked up in onCreate. setSureAddress relies on them,
        // so it must be called only after the dialog has been shown.
        tvContent = findViewById(R.id.tv_content);
        tvSure = findViewById(R.id.tv_sure);
        llSureAddress = findViewById(R.id.ll_sure_address);

    }

    private void iniRv() {

        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(true);

    }

    /**
     * Chooses the starting panel. A null or empty mList opens the picker with no back button.
     * Otherwise the list is bound to a DetailCitySelectListAdapter, and each row click passes its
     * position, codes and name to OnAreaSelectListener.
     */
    private void initView() {
        if (mList == null){
            //如果没有设置mList则直接跳到省市区三级的筛选 不展示已有地址
            llSelect.setVisibility(View.GONE);
            pkViewIsOpened = true;
            addressPickerView.setVisibility(View.VISIBLE);
            llBack.setVisibility(View.GONE);
        }else {
            if (mList.size() == 0){
                //如果有mList但是没有收货地址则直接跳到省市区三级的筛选 不展示已有地址
                llSelect.setVisibility(View.GONE);
                pkViewIsOpened = true;
                addressPickerView.setVisibility(View.VISIBLE);
                llBack.setVisibility(View.GONE);
            }else {
                pkViewIsOpened = false;
                //如果有地址则显示地址
                DetailCitySelectListAdapter adapter = new DetailCitySelectListAdapter(context, mList, (position, codes, name) -> {
                    onAreaSelectListener.onAreaSelectClick(position,codes,name);
                });
                rvList.setAdapter(adapter);
            }
        }


    }

    /**
     * 设置窗口属性
     */
    private void initWindow() {
        // Pins the dialog to the bottom of the screen at full width and applies the PickerAnim
        // enter/exit animation.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);    //设置dialog出现的位置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽为全屏
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.PickerAnim);//设置动画风格
    }

    /**
     *
     * @param resetAddressBean 预支付接口填完整地址后返回的
     * @param listener 下单按钮的点击方法
     */
    public void setSureAddress(List<ItemUserAddressBean> mList,ResetAddressBean resetAddressBean,AddressSureDialog.OnAddressSureListener listener) {
        // Switches to the confirmation panel and shows the back button, which will lead to the
        // picker. Callers must invoke this only after show(). It also overwrites the province,
        // city and area fields through setAddressTv.
        llSelect.setVisibility(View.GONE);
        llBack.setVisibility(View.VISIBLE);
        addressPickerView.setVisibility(View.GONE);
        llSureAddress.setVisibility(View.VISIBLE);

        // The detail line is the address of the first entry whose isIsSelect is true. It stays
        // empty when mList is null, empty or has no selected entry.
        String yjDetail = "";
        if (mList!=null&&mList.size()>0){
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isIsSelect()){
                    yjDetail = mList.get(i).getAddress();
                    break;
                }
            }
        }

        setAddressTv(resetAddressBean.getDatas().getSelectCity().getProvCityArea(),yjDetail);

        setAddressContent(resetAddressBean.getDatas().getPrompt(),resetAddressBean.getDatas().getPromptConfig());

        // When buying is allowed the button reads "确认" and reports true. Otherwise it shows the
        // server's buttonTxt and reports false. Both paths dismiss afterwards, and each call
        // replaces the previous click listener.
        if (resetAddressBean.getDatas().isCanBuy()){
            tvSure.setText("确认");
            tvSure.setOnClickListener(view -> {
                listener.onAddressSure(true);
                dismiss();
            });
        }else {
            tvSure.setText(resetAddressBean.getDatas().getButtonTxt());
            tvSure.setOnClickListener(view -> {
                listener.onAddressSure(false);
                dismiss();
            });
        }

    }

    /**
     * Each PromptConfigBean marks the first occurrence of its text in prompt with a
     * ShuoMClickableSpan built from the bean's color, url and underline flag. For example, in
     * "read the rules" the text "rules" is found at index 9, so the span covers 9 to 14.
     */
    private void setAddressContent(String prompt, List<PromptConfigBean> promptConfigBeans) {
        SpannableString spannableString = new SpannableString(prompt);
        if (promptConfigBeans != null && promptConfigBeans.size() > 0) {
            for (int j = 0; j < promptConfigBeans.size(); j++) {
                spannableString.setSpan(
                        new ShuoMClickableSpan(context, promptConfigBeans.get(j).getText(), promptConfigBeans.get(j).getColor(), promptConfigBeans.get(j).getUrl(), promptConfigBeans.get(j).isHasUnderline()),
                        prompt.indexOf(promptConfigBeans.get(j).getText()),
                        prompt.indexOf(promptConfigBeans.get(j).getText()) + promptConfigBeans.get(j).getText().length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // LinkMovementMethod is what lets the clickable spans receive taps. It is only
            // installed when at least one span was added.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
        tvContent.setHighlightColor(context.getResources().getColor(R.color.translucent));
        tvContent.setText(spannableString);
    }

    /**
     * 地址文本处理
     */
    private void setAddressTv(List<String> provCityArea,String yjDateil) {
        // Maps the list onto the three fields. One item fills all three with it. Two items, such
        // as ["A","B"], give province A, city A and area B. Three items map in order. Any other
        // size leaves the values from the constructor or from an earlier call.
        if (provCityArea.size()==1){
            province = provCityArea.get(0);
            city = provCityArea.get(0);
            area = provCityArea.get(0);
        }else if (provCityArea.size() == 2){
            province = provCityArea.get(0);
            city = provCityArea.get(0);
            area = provCityArea.get(1);
        }else if (provCityArea.size() == 3){
            province = provCityArea.get(0);
            city = provCityArea.get(1);
            area = provCityArea.get(2);
        }

        // The parts are joined with no separators, and the detail text is appended last. Which
        // parts appear depends on how ZxCityUtils classifies the province.
        if (ZxCityUtils.isZxCity(province)){
            tvAddress.setText(province+area+yjDateil);
        }else if (ZxCityUtils.isGATCity(province)){
            tvAddress.setText(province+yjDateil);
        }else { //显示完整地址
            tvAddress.setText(province+city+area+yjDateil);
        }

    }



    /**
     * 地址poker的三级选择回调返回
     */
    public interface AreaPickerViewCallback{
        void callback(int[] indexes, String[] names);
    }

    /**
     * 地址list选项的点击回调
     * 包括地址选择的poker
     */
    public interface OnAreaSelectListener{
        /**
         * areaId carries the codes and detail the name that the adapter reports for the clicked
         * row.
         */
        void onAreaSelectClick(int position,String[] areaId,String detail);
    }
}
