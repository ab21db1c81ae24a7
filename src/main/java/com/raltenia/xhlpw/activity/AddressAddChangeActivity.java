/*
 * Add-or-edit screen for one delivery address. initView binds the views, registers with EventBus
 * and reads the intent extras, then always asks the server for the address by id. A "what" code of
 * 0 in the shared httpListener feeds the reply into setContent. The contact picker and the region
 * picker fill the form; Save runs canSubmit and posts the form (what 1), and Delete posts the id
 * (what 2). Both reach the same httpListener. The fields toState, toCity, toArea and toAreaCode
 * are shared by the region picker, setContent, canSubmit and the save request, and a sticky
 * AddressEventBean sets isSaveToTrade.
 */
package com.raltenia.xhlpw.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.adapter.OutSendListDialog;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.bean.AddressEditInfoBean;
import com.raltenia.xhlpw.bean.AddressEventBean;
import com.raltenia.xhlpw.bean.AddressListSelecte2Bean;
import com.raltenia.xhlpw.bean.AddressUpdataBean;
import com.raltenia.xhlpw.dialog.AddressDeleteDialog;
import com.raltenia.xhlpw.dialog.AddressPickerViewDialog;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.BaseHandler;
import com.raltenia.xhlpw.utils.EmojiFilterMax;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.QuickClickUtils;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.utils.ZxCityUtils;
import com.raltenia.xhlpw.views.MyToastView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles its own clicks and the delete dialog's confirm callback; callers pass ADDRESS_ID,
 * ADDRESS_TYPE and an optional "tips" string as intent extras.
 */
public class AddressAddChangeActivity extends BaseActivity implements View.OnClickListener, AddressDeleteDialog.OnDeleteAddressListener {
    /**
     * 地址id
     */
    public static final String ADDRESS_ID = "addressid";
    /**
     * 数据类型
     */
    public static final String ADDRESS_TYPE = "addresstype";
    /**
     * 添加
     */
    public static final String ADDRESS_TYPE_ADD = "addresstypeadd";
    /**
     * 修改
     */
    public static final String ADDRESS_TYPE_EDIT = "addresstypeedit";
    /**
     * 读取通讯录
     */
    private static final int CODE_PHONEBOOK = 1318;
    /**
     * 标题
     */
    private TextView tvTitle;
    /**
     * 返回
     */
    private ImageView back;
    /**
     * 读取通讯录
     */
    private RelativeLayout rlReadContact;
    /**
     * 删除按钮
     */
    private TextView tvRight;
    /**
     * 保存
     */
    private TextView tvSubmit;
    /**
     * 联系人姓名
     */
    private EditText etName;
    /**
     * 手机号
     */
    private EditText etMobile;
    /**
     * 详细地址
     */
    private EditText etAddressDetail;
    /**
     * 省市县
     */
    private TextView tvAddress;
    /**
     * 设置为默认地址
     */
    private CheckBox cbDefault;
    /**
     * 省市选择器
     */
    private LinearLayout linearAddress;
    /**
     * 是否保存到交易
     */
    private String isSaveToTrade;
    /**
     * 提示地址不完整
     */
    private TextView tvTips;
    /**
     * 收件人所在省份
     */
    private String toState = "";
    /**
     * 收件人所在城市
     */
    private String toCity = "";
    /**
     * 收件人所在地区
     */
    private String toArea = "";
    /**
     * 收件人地区区号
     */
    private String toAreaCode = "";
    /**
     * 要修改的id
     */
    private String addId = "";
    /**
     * Last reply parsed for the what 0 request; setContent reads every field it shows from here.
     */
    private AddressEditInfoBean addressEditInfoBean;
    private String toAddress;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_address_add_change;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registering here lets EventBus hand over a sticky AddressEventBean that was posted
        // before this screen opened; onDestroy unregisters.
        EventBus.getDefault().register(this);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        rlReadContact = (RelativeLayout) findViewById(R.id.rl_read_contact);
        rlReadContact.setOnClickListener(this);

        tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setText("删除");
        tvRight.setOnClickListener(this);

        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);

        etName = (EditText) findViewById(R.id.et_name);
        etName.setFilters(new InputFilter[]{new EmojiFilterMax(8)});

        etMobile = (EditText) findViewById(R.id.et_phone);
        etAddressDetail = (EditText) findViewById(R.id.et_address_detail);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        cbDefault = (CheckBox) findViewById(R.id.cb_default);
        linearAddress = (LinearLayout) findViewById(R.id.linear_address);
        linearAddress.setOnClickListener(this);
        tvTips = (TextView) findViewById(R.id.tv_tips);

        // Must run after the views above are bound, because it writes tvTitle, tvRight and tvTips.
        initIntent();
    }

    private void initIntent() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // addId stays the empty string unless the caller passed a non-blank id.
            if (!StringUtils.isBlank(getIntent().getExtras().getString(ADDRESS_ID))) {
                addId = getIntent().getExtras().getString(ADDRESS_ID);
            }
            if (!StringUtils.isBlank(getIntent().getExtras().getString(ADDRESS_TYPE))) {
                // An unknown type changes neither the title nor the visibility of the Delete
                // button.
                switch (getIntent().getExtras().getString(ADDRESS_TYPE)) {
                    case ADDRESS_TYPE_ADD:
                        tvTitle.setText("新增收货地址");
                        tvRight.setVisibility(View.GONE);
                        break;
                    case ADDRESS_TYPE_EDIT:
                        tvTitle.setText("修改收货地址");
                        tvRight.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
            //地址不完整的提示
            if (getIntent().getExtras().getString("tips") != null) {
                tvTitle.setText("编辑收货地址");
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText(getIntent().getExtras().getString("tips"));
            } else {
                tvTips.setVisibility(View.GONE);
            }
        }

        // Sent whether or not any extras were present; the reply is handled in case 0 of
        // httpListener.
        requestAddressData();
    }

    /**
     * Runs on the main thread. "order" stores "true" and "user" stores "false"; any other type
     * leaves isSaveToTrade unchanged, which is null if no event arrived.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(AddressEventBean eventBean) {
        switch (eventBean.getType()) {
            //订单地址被修改，地址同步交易(true)
            case "order":
                isSaveToTrade = "true";
                break;
            //个人中心地址，地址不同步交易(false)
            case "user":
                isSaveToTrade = "false";
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. A failure inside handlerContactResult, such as a null data
        // Intent after a cancelled pick, is caught and printed there.
        switch (requestCode) {
            case CODE_PHONEBOOK:
                handlerContactResult(data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            //读取通讯录
            case R.id.rl_read_contact:
                readContact();
                break;
            //收货人所在省/市/区
            case R.id.linear_address:
                // The picker opens only when QuickClickUtils.isNoFastClick() allows it.
                if (QuickClickUtils.isNoFastClick()) {
                    showCityDialog();
                }
                break;
            //删除
            case R.id.tv_right:
                // This activity is passed as the listener, so confirming the dialog calls
                // OnDeleteLister below.
                new AddressDeleteDialog(this, this).show();
                break;
            //保存
            case R.id.tv_submit:
                saveAddressData();
                break;
            default:
                break;
        }
    }

    /**
     * Confirmed delete; the reply comes back as what 2.
     */
    @Override
    public void OnDeleteLister() {
        //删除某地址
        requestDelete();
    }

    /**
     * 读取通讯录
     */
    private void readContact() {
        // Contacts permission is requested at runtime only from Android 6.0 on; older versions
        // open the picker directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndPermission.with(this).runtime().permission(Manifest.permission.READ_CONTACTS)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                            startActivityForResult(intent, CODE_PHONEBOOK);
                        }
                    }).onDenied(new Action<List<String>>() {
                @Override
                public void onAction(List<String> permissions) {
                    // Only a permanently denied permission brings the toast and the app-settings
                    // screen; an ordinary denial does nothing.
                    if (AndPermission.hasAlwaysDeniedPermission(AddressAddChangeActivity.this, Manifest.permission.READ_CONTACTS)) {
                        MyToastView.MakeMyToast(AddressAddChangeActivity.this, 1, "请手动开启通讯录权限");
                        AndPermission.with(AddressAddChangeActivity.this).runtime().setting().start(0);
                    }
                }
            }).start();
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, CODE_PHONEBOOK);
        }
    }

    /**
     * 获取到通讯录信息，填写到编辑框
     *
     * @param data
     */
    private void handlerContactResult(Intent data) {
        ContentResolver resolver = null;
        Cursor cursor = null;
        Cursor phones = null;
        try {
            resolver = getContentResolver();
            // Reads the picked contact's row; its display name and _ID are taken from the first
            // row.
            cursor = managedQuery(data.getData(), null, null, null, null);
            cursor.moveToFirst();
            //获取联系人姓名
            String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
            //获取联系人id, 借此查找其下电话信息
            String number = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            String userNumber = "";
            // Looks up every phone row whose CONTACT_ID equals the picked contact's _ID.
            phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + number, null, null);
            // Each phone row overwrites both fields, so the last number wins; a contact with no
            // phone rows leaves the form untouched.
            while (phones.moveToNext()) {
                userNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                etName.setText(contactName);
                // initMobile turns the stored number into bare digits, so it passes the same
                // 11-digit check as typed input.
                etMobile.setText(initMobile(userNumber));
                // setText runs etName's input filters, so a name the filter strips entirely leaves
                // the field empty and gives this toast.
                if (etName.getText().length() == 0) {
                    MyToastView.MakeMyToast(this, 1, "昵称中包含特殊符号");
                }
                LogUtil.e("usernumber", initMobile(userNumber));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Only the phone cursor is closed here; the managedQuery cursor is left to the
            // Activity, which manages it.
            if (phones != null) {
                phones.close();
            }
        }

    }

    /**
     * 省市区
     */
    private void showCityDialog() {
        // The callback gets the chosen values as [province, city, area, area code]; the current
        // selection is passed in so the picker opens on it.
        new AddressPickerViewDialog(this, (options, address) -> {
            toState = address[0];
            toCity = address[1];
            toArea = address[2];
            toAreaCode = address[3];
            // Display format: for state "A", city "B", area "C", isZxCity gives "A C", isGATCity
            // gives "A " and any other state gives "A B C".
            if (ZxCityUtils.isZxCity(toState)) {
                tvAddress.setText(toState + " " + toArea);
            } else if (ZxCityUtils.isGATCity(toState)) {
                tvAddress.setText(toState + " ");
            } else {
                tvAddress.setText(toState + " " + toCity + " " + toArea);
            }
            // The color leaves the placeholder grey, but canSubmit finds the placeholder by its
            // text, not by color.
            tvAddress.setTextColor(getResources().getColor(R.color.color_232323));
        }, toState, toCity, toArea).show();
    }

    /**
     * 保存地址的操作
     */
    private void saveAddressData() {
        // canSubmit toasts its own reason on failure and may clear the region fields.
        if (canSubmit()) {
            Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_ADDRESS_SAVE, RequestMethod.POST);
            request.add("toName", etName.getText().toString().trim());
            request.add("toState", toState);
            request.add("toCity", toCity);
            request.add("toArea", toArea);
            request.add("toAddress", etAddressDetail.getText().toString().trim());
            // Sent cleaned by initMobile, the same value canSubmit checked for 11 digits.
            request.add("toMobile", initMobile(etMobile.getText().toString().trim()));
            request.add("toAreaCode", toAreaCode);
            // Empty for a new address; for an edit setContent replaces it with the server's id.
            request.add("addId", addId);
            //是否设置为我的默认地址
            request.add("addCode", cbDefault.isChecked() ? "1" : "0");
            //保存到交易
            request.add("isSaveToTrade", isSaveToTrade);
            // Request code 1 routes the reply to case 1 of httpListener.
            YUCallServer.getRequestInstantce().add(this, 1, request, httpListener, false, true);
        }
    }

    /**
     * 删除数据
     */
    private void requestDelete() {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_ADDRESS_DELETE, RequestMethod.POST);
        request.add("addId", addId);
        // Request code 2 routes the reply to case 2 of httpListener.
        YUCallServer.getRequestInstantce().add(this, 2, request, httpListener, false, true);
    }

    /**
     * 获取某id收货地址，接口调用
     */
    private void requestAddressData() {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_ADDRESS_INFO_BYID, RequestMethod.POST);
        request.add("addId", addId);
        // Request code 0 routes the reply to case 0, which fills the form through setContent.
        YUCallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
    }

    /**
     * 判断是否可提交
     *
     * @return true可提交
     */
    private boolean canSubmit() {
        // Checks run in this order and stop at the first failure, with one toast each.
        if (StringUtils.isBlank(etName.getText().toString())) {
            MyToastView.MakeMyToast(this, 1, "请输入收货人的姓名");
            return false;
        }
        // A value with no digits, e.g. "abc", cleans to "" and is rejected here.
        if (StringUtils.isBlank(initMobile(etMobile.getText().toString()))) {
            MyToastView.MakeMyToast(this, 1, "请输入11位数字的手机号码");
            return false;
        }
        // Exactly 11 digits after cleaning: "+86 138 0013 8000" gives 11 and passes,
        // "138-0013-800" gives 10 and fails.
        if (initMobile(etMobile.getText().toString().trim()).length() != 11) {
            MyToastView.MakeMyToast(this, 1, "请输入11位数字的手机号码");
            return false;
        }

        // The placeholder text set by setContent or by the reset below still showing means no
        // region was picked.
        if (tvAddress.getText().toString().contains("收货人所在")) {
            MyToastView.MakeMyToast(this, 1, "请选择收货人省市区/县");
            return false;
        }
        if (StringUtils.isBlank(etAddressDetail.getText().toString())) {
            MyToastView.MakeMyToast(this, 1, "请输入收货人详细地址");
            return false;
        }
        // Measured on the untrimmed text, so " ab" passes with length 3 although "ab" is what gets
        // sent.
        if (etAddressDetail.getText().toString().length() < 3) {
            MyToastView.MakeMyToast(this, 1, "详细地址不能少于3个字");
            return false;
        }
        // All four region values must be non-blank, as they are after a pick or a complete server
        // record.
        if (!StringUtils.isBlank(toState) && !StringUtils.isBlank(toCity) && !StringUtils.isBlank(toArea) && !StringUtils.isBlank(toAreaCode)) {
            return true;
        }
        // Otherwise the region is cleared back to the placeholder, so the user has to pick it
        // again before saving.
        toState = "";
        toCity = "";
        toArea = "";
        toAreaCode = "";
        tvAddress.setText("收货人所在省市区/县");
        tvAddress.setTextColor(getResources().getColor(R.color.color_B4BABF));
        MyToastView.MakeMyToast(this, 1, "当前收货人地址省市区信息不完整，请重新编辑");


        return false;
    }

    /**
     * 处理访问接口手机号码的处理
     */
    private String initMobile(String mobile) {
        // Result is digits only, after the "+" prefix handling below.
        String result = "";

        // Any value of at least three characters containing "+" loses its first three characters
        // before the rest is cleaned,
        // e.g. "+86 138 0013 8000" becomes "13800138000". The "+" need not be at the start for
        // this to happen.
        if (mobile.contains("+") && mobile.length() >= 3) {
            result = mobile.substring(3, mobile.length());
        } else {
            result = mobile;
        }
        // Spaces are removed and then every non-digit: "(010) 1234-5678" becomes "01012345678".
        String num = result.replace(" ", "");
        Pattern p = Pattern.compile("[^0-9]");
        Matcher m = p.matcher(num);
        String mResult = m.replaceAll("").trim();
        LogUtil.e("-----我最后的结果是---------", mResult + "----");
        return mResult;
    }

    /**
     * 设置可修改内容
     */
    private void setContent() {
        // Any exception from a missing nested bean stops the rest of the filling and is only
        // printed.
        try {
            // Name and mobile are written only when the server value is non-blank, so a contact
            // already chosen is kept otherwise.
            if (!StringUtils.isBlank(addressEditInfoBean.getDatas().getAddressInfo().getToName())) {
                etName.setText(addressEditInfoBean.getDatas().getAddressInfo().getToName());
            }
            if (!StringUtils.isBlank(addressEditInfoBean.getDatas().getAddressInfo().getToMobile())) {
                etMobile.setText(initMobile(addressEditInfoBean.getDatas().getAddressInfo().getToMobile()));
            }
            tvAddress.setTextColor(getResources().getColor(R.color.color_232628));
            etAddressDetail.setText(addressEditInfoBean.getDatas().getAddressInfo().getToAddress());
            // When tips are shown the stored region is not displayed and the to* fields are not
            // loaded, so canSubmit blocks at the placeholder check until a new region is picked.
            if (tvTips.getVisibility() == View.VISIBLE) {
                tvAddress.setTextColor(getResources().getColor(R.color.color_B4BABF));
                tvAddress.setText("收货人所在省市区/县");
            } else {
                if (ZxCityUtils.isZxCity(addressEditInfoBean.getDatas().getAddressInfo().getToState())) {
                    tvAddress.setText(addressEditInfoBean.getDatas().getAddressInfo().getToState() + " " + addressEditInfoBean.getDatas().getAddressInfo().getToArea());
                } else if (ZxCityUtils.isGATCity(addressEditInfoBean.getDatas().getAddressInfo().getToState())) {
                    tvAddress.setText(addressEditInfoBean.getDatas().getAddressInfo().getToState() + " ");
                } else {
                    tvAddress.setText(addressEditInfoBean.getDatas().getAddressInfo().getToState() + " " +
                            addressEditInfoBean.getDatas().getAddressInfo().getToCity() + " " +
                            addressEditInfoBean.getDatas().getAddressInfo().getToArea());
                }
                // Region fields are loaded only in this branch, so they match the text just shown.
                toAreaCode = addressEditInfoBean.getDatas().getAddressInfo().getToAreaCode();
                toState = addressEditInfoBean.getDatas().getAddressInfo().getToState();
                toCity = addressEditInfoBean.getDatas().getAddressInfo().getToCity();
                toArea = addressEditInfoBean.getDatas().getAddressInfo().getToArea();
            }
            // Concatenation makes the server id a string for the later save and delete requests.
            addId = addressEditInfoBean.getDatas().getAddressInfo().getAddId() + "";
            // addCode 1 means the default address, matching the "1"/"0" the save request sends.
            if (addressEditInfoBean.getDatas().getAddressInfo().getAddCode() == 1) {
                cbDefault.setChecked(true);
            } else {
                cbDefault.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One listener serves all three requests and branches on the request code: 0 load, 1 save, 2
     * delete.
     */
    YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e("addressAdd", response.get());
            switch (what) {
                case 0:
                    if (!StringUtils.isBlank(response.get())) {
                        // The form is filled only when both status and dataStatus are the string
                        // "0".
                        addressEditInfoBean = JSON.parseObject(response.get(), new TypeReference<AddressEditInfoBean>() {
                        });
                        if (addressEditInfoBean != null) {
                            if ("0".equals(addressEditInfoBean.getStatus())) {
                                if ("0".equals(addressEditInfoBean.getDataStatus())) {
                                    setContent();
                                }
                            }
                        }
                    }
                    break;
                case 1:
                    if (!StringUtils.isBlank(response.get())) {
                        AddressListSelecte2Bean addressListSelecteBean = JSON.parseObject(response.get(), new TypeReference<AddressListSelecte2Bean>() {
                        });
                        if (addressListSelecteBean != null) {
                            if ("0".equals(addressListSelecteBean.getStatus())) {
                                // For the save reply dataStatus is compared as a number: 0
                                // succeeds, 204 opens the dialog, any other value toasts the
                                // server message.
                                if (addressListSelecteBean.getDataStatus() == 0) {
                                    // A result code goes back to the caller only when
                                    // isSaveToTrade is "true", as set by an "order" event.
                                    if ("true".equals(isSaveToTrade)) {
                                        //订单页面跳转到这里的，修改保存成功保存到交易，返回保存地址到订单页面
                                        setResult(AddressListActivity.KEY_ADDRESS_CODE);
                                    }
                                    finish();
                                } else if (addressListSelecteBean.getDataStatus() == 204) {
                                    //204外发不同意跳转页面
                                    new OutSendListDialog(AddressAddChangeActivity.this, addressListSelecteBean.getDatas(),
                                            toAreaCode, " ", new OutSendListDialog.OnSaveOrChangeListener() {
                                        @Override
                                        public void OnSaveOrChangeClick(String type) {
                                            // The dialog reports the user's choice by type string;
                                            // any other value does nothing.
                                            switch (type) {
                                                case "save":
                                                    //对不服从外发行为都进行默认保存到某个地址
                                                    isSaveToTrade = "false";
                                                    // Re-validates and sends the form again with
                                                    // isSaveToTrade "false", so a later success returns
                                                    // no result code.
                                                    saveAddressData();
                                                    break;
                                                case "change":
                                                    // Reopens the region picker; the user must press
                                                    // Save again to resend.
                                                    showCityDialog();
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    }).show();
                                } else {
                                    // Non-zero, non-204 result: shows the message held in the
                                    // reply's datas.
                                    MyToastView.MakeMyToast(AddressAddChangeActivity.this, 1
                                            , addressListSelecteBean.getDatas().getMessage());
                                }
                            } else {
                                // Status not "0": shows the top-level error message.
                                MyToastView.MakeMyToast(AddressAddChangeActivity.this, 1
                                        , addressListSelecteBean.getErrMsg());
                            }
                        }
                    }
                    break;
                case 2:
                    if (!StringUtils.isBlank(response.get())) {
                        AddressUpdataBean addressUpdataBean = JSON.parseObject(response.get(), new TypeReference<AddressUpdataBean>() {
                        });
                        if (addressUpdataBean != null) {
                            if ("0".equals(addressUpdataBean.getStatus())) {
                                // Delete succeeds only on status "0" and dataStatus "0"; the
                                // screen closes without setting a result.
                                if ("0".equals(addressUpdataBean.getDataStatus())) {
                                    finish();
                                } else {
                                    MyToastView.MakeMyToast(AddressAddChangeActivity.this, 1
                                            , addressUpdataBean.getDatas().getMessage());
                                }

                            } else {
                                MyToastView.MakeMyToast(AddressAddChangeActivity.this, 1, addressUpdataBean.getErrMsg());
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * 接收handler传过来的消息，进行页面的操作
     */
    private class MyHandler extends BaseHandler {
        /**
         * Message handler tied to this activity through BaseHandler.
         */
        public MyHandler(Activity a) {
            super(a);
        }

        @Override
        public void handleMessage(Message msg, int messageCode) {
            // Message code 0 refills the form from addressEditInfoBean.
            if (msg.what == 0) {
                setContent();
            }
        }
    }

    /**
     * Created with this activity when the activity instance is built.
     */
    MyHandler myHandler = new MyHandler(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

}
