/*
 * Shows the user's name and round avatar with the bound mobile and e-mail, and sends each row tap
 * to a binding or check screen. On every resume two POST requests go through YUCallServer, with
 * what 0 for the profile and what 1 for the binding data. The shared httpListener tells the two
 * apart by what. A successful binding response fills bindInfo, and onClick depends on it: until it
 * arrives, every tap except back does nothing.
 */
package com.raltenia.xhlpw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.bean.AccountBindBean;
import com.raltenia.xhlpw.bean.UserInfoBean;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.BeanUtils;
import com.raltenia.xhlpw.utils.GlideApp;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.views.MyToastView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * The user's profile: name and avatar (MyInfoYX/Index), bound mobile and e-mail (BindedAllInfo).
 * The rows open binding for an unbound mobile or e-mail, otherwise the identity check before
 * changing it ("change" 0 mobile, 1 e-mail, 2 password).
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivHead;
    private TextView tvName, tvMobile, tvEmail;
    /**
     * Binding data from the last what-1 response that passed both status checks; it stays null
     * until then, and onClick ignores row taps while it is null.
     */
    private AccountBindBean.DatasBean bindInfo;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("个人信息");
        findViewById(R.id.iv_back).setOnClickListener(this);
        ivHead = findViewById(R.id.iv_head);
        tvName = findViewById(R.id.tv_name);
        tvMobile = findViewById(R.id.tv_mobile);
        tvEmail = findViewById(R.id.tv_email);
        findViewById(R.id.ll_mobile).setOnClickListener(this);
        findViewById(R.id.ll_email).setOnClickListener(this);
        findViewById(R.id.ll_password).setOnClickListener(this);
    }

    /**
     * Reloaded on every resume, so a finished binding shows on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Both requests share httpListener and differ only in their what value: 0 here for name
        // and avatar, 1 below for mobile and e-mail.
        YUCallServer.getRequestInstantce().add(this, 0, NoHttp.createStringRequest(YUHttpUrls.URL_USER, RequestMethod.POST), httpListener, false, true);
        YUCallServer.getRequestInstantce().add(this, 1, NoHttp.createStringRequest(YUHttpUrls.URL_USER_INFO_BIND, RequestMethod.POST), httpListener, false, true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
            return;
        }
        // Without binding data the screen cannot tell a bound row from an unbound one, so taps are
        // dropped until request 1 has succeeded.
        if (bindInfo == null) {
            return;
        }
        // Every destination that takes a bundle gets the current mobile and e-mail, even when they
        // are blank.
        Bundle bundle = new Bundle();
        bundle.putString("mobile", bindInfo.getMobile());
        bundle.putString("email", bindInfo.getEmail());
        switch (v.getId()) {
            case R.id.ll_mobile:
                // A blank mobile means nothing is bound yet, so the binding screen opens without
                // the bundle; otherwise the identity check opens with change 0.
                if (StringUtils.isBlank(bindInfo.getMobile())) {
                    startActivity(BindMobileActivity.class, false);
                } else {
                    bundle.putString("change", "0");
                    startActivity(YZPhoneActivity.class, bundle, false);
                }
                break;
            case R.id.ll_email:
                // Same rule as the mobile row: a blank e-mail goes to binding, a bound one to the
                // check with change 1.
                if (StringUtils.isBlank(bindInfo.getEmail())) {
                    startActivity(BindEmailActivity.class, false);
                } else {
                    bundle.putString("change", "1");
                    startActivity(YZEmailActivity.class, bundle, false);
                }
                break;
            case R.id.ll_password:
                bundle.putString("change", "2");
                // A password never set by the user (SMS sign-up) cannot be checked, so the mobile is used.
                if (bindInfo.isIsDefaultPassword() && !StringUtils.isBlank(bindInfo.getMobile())) {
                    startActivity(YZPhoneActivity.class, bundle, false);
                } else {
                    startActivity(YZPwActivity.class, bundle, false);
                }
                break;
        }
    }

    /**
     * Chooses a row's text in this order: a non-blank server description, then the bound value,
     * then the unbound label. For example, a blank desc with value x gives x, and both blank give
     * the unbound label.
     */
    private String bindText(String value, String desc) {
        if (!StringUtils.isBlank(desc)) {
            return desc;
        }
        return StringUtils.isBlank(value) ? "未绑定" : value;
    }

    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            // The response can arrive after the activity is gone, so views are not touched then.
            if (isDestroyed()) {
                return;
            }
            // 0 is the profile; any other what is handled as the binding response.
            if (what == 0) {
                UserInfoBean userInfoBean = JSON.parseObject(response.get(), new TypeReference<UserInfoBean>() {
                });
                // The profile gets no status checks, unlike the binding response; only a null body
                // or null data is skipped.
                if (userInfoBean != null && userInfoBean.getDatas() != null) {
                    tvName.setText(userInfoBean.getDatas().getUserName());
                    GlideApp.with(UserInfoActivity.this).load(userInfoBean.getDatas().getAvatar())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead);
                }
            } else {
                AccountBindBean bean = JSON.parseObject(response.get(), new TypeReference<AccountBindBean>() {
                });
                // bindInfo is replaced only when both status checks pass; otherwise the earlier
                // value, possibly null, stays and the server's error message is toasted.
                if (bean != null && BeanUtils.checkStatus(bean.getStatus()) && BeanUtils.checkDataStatus(bean.getDataStatus())) {
                    bindInfo = bean.getDatas();
                    tvMobile.setText(bindText(bindInfo.getMobile(), bindInfo.getMobileBindDesc()));
                    tvEmail.setText(bindText(bindInfo.getEmail(), bindInfo.getEmailBindDesc()));
                } else if (bean != null) {
                    MyToastView.MakeMyToast(UserInfoActivity.this, 2, bean.getErrMsg());
                }
            }
        }

        // A failed request changes nothing, so the rows keep their earlier text and bindInfo keeps
        // its earlier value.
        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
}
