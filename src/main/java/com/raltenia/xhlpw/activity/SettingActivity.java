/*
 * Shows the settings screen: cache size, app version, entries that depend on login, a
 * recommendation switch, and links to web pages, account binding and chat. Views are bound through
 * ButterKnife annotations, and clicks arrive in onViewClicked. On start it requests the user's
 * info with request code 3, so the binding page can be told whether to show a close-account
 * button. Logout uses request code 0, and both replies go to httpListener. onResume reads the
 * login state and the recommendation flag from UserConfig again each time the screen returns.
 */
package com.raltenia.xhlpw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.xhlpw.MyApplication;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.UserConfig;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.base.BaseWebActivity;
import com.raltenia.xhlpw.bean.LoginOutBean;
import com.raltenia.xhlpw.bean.UserInfoBean;
import com.raltenia.xhlpw.dialog.CloseTuijianDialog;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.ACache;
import com.raltenia.xhlpw.utils.AppVersionHelper;
import com.raltenia.xhlpw.utils.DataCleanManager;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.MQUtils;
import com.raltenia.xhlpw.utils.PhoneUtils;
import com.raltenia.xhlpw.views.MyToastView;
import com.suke.widget.SwitchButton;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_common_head)
    RelativeLayout rlCommonHead;
    @BindView(R.id.ll_user_bind)
    LinearLayout llUserBind;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedBack;
    @BindView(R.id.ll_ysxy)
    LinearLayout llYSXY;
    @BindView(R.id.ll_yszc)
    LinearLayout llYSZC;
    @BindView(R.id.ll_zzxx)
    LinearLayout llZZXX;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;
    @BindView(R.id.ll_cache_clean)
    LinearLayout llCacheClean;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.sb_tuijian)
    SwitchButton sbTuijian;
    @BindView(R.id.view_tuijian)
    View viewTuiJian;

    /**
     * Filled from the request code 3 reply, and null until that reply arrives.
     */
    private UserInfoBean userInfoBean;

    /**
     * Code 0 is the logout reply and code 3 is the user info reply.
     */
    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int whatCode, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            switch (whatCode) {
                case 0:
                    LoginOutBean loginOutBean = JSON.parseObject(response.get(), new TypeReference<LoginOutBean>() {
                    });
                    // A "true" result clears the stored login state and closes the screen; any
                    // other result shows a failure toast.
                    if ("true".equals(loginOutBean.getResult())) {
                        MyToastView.MakeMyToast(SettingActivity.this, 0, "退出成功");
                        UserConfig.getInstantce().setIsLogin(false);
                        UserConfig.getInstantce().setUsername("");
                        UserConfig.getInstantce().setGrade("");
                        finish();
                    } else {
                        MyToastView.MakeMyToast(SettingActivity.this, 2, "退出失败");
                    }
                    break;
                case 3:
                    userInfoBean = JSON.parseObject(response.get(), new TypeReference<UserInfoBean>() {
                    });
                    break;
            }
        }

        @Override
        public void onFailed(int whatCode, Response<String> response) {


        }
    };

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("设置");
        // The long press is consumed and does nothing else.
        tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // If measuring the cache fails, the size label keeps its layout text.
        try {
            tvCacheSize.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvVersion.setText("当前版本：V" + AppVersionHelper.getVersionName(this));
        // A long press on the version copies the channel id. Returning false leaves the long press
        // unconsumed, so other handling can still run.
        tvVersion.setOnLongClickListener(v -> {
            PhoneUtils.copyText(this, UserConfig.getInstantce().getChannelid(), false);
            return false;
        });
        // Starts the user info request once per creation. The binding entry still works before the
        // reply arrives, but without the close-account flag.
        loadUserInfoData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logout and account binding are shown only while logged in. The switch is on when
        // recommendations are not closed.
        tvLoginOut.setVisibility(UserConfig.getInstantce().getIsLogin() ? View.VISIBLE : View.GONE);
        llUserBind.setVisibility(UserConfig.getInstantce().getIsLogin() ? View.VISIBLE : View.GONE);
        sbTuijian.setChecked(!UserConfig.getInstantce().getIsCloseTuijian());
    }

    @OnClick({R.id.ll_user_bind, R.id.ll_wechat, R.id.tv_login_out, R.id.ll_zzxx, R.id.ll_ysxy, R.id.ll_yszc, R.id.ll_cache_clean, R.id.view_tuijian
            , R.id.ll_ali, R.id.ll_feedback, R.id.ll_share, R.id.iv_back})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.view_tuijian:
                // Turning recommendations back on happens at once, but turning them off waits for
                // confirmation in CloseTuijianDialog. Until its callback runs, the flag and the
                // switch stay as they were.
                if (UserConfig.getInstantce().getIsCloseTuijian()) {
                    UserConfig.getInstantce().setIsCloseTuijian(false);
                    sbTuijian.setChecked(true);
                } else {
                    new CloseTuijianDialog(this, new CloseTuijianDialog.CouponItemClickListener() {
                        @Override
                        public void OnCouponClick() {
                            UserConfig.getInstantce().setIsCloseTuijian(true);
                            sbTuijian.setChecked(false);
                        }
                    }).show();
                }
                break;
            case R.id.ll_user_bind:
                // The close-account flag is passed as the string "true" or "false", and only after
                // user info with data has loaded. Otherwise the bundle is empty.
                bundle = new Bundle();
                if (userInfoBean != null) {
                    if (userInfoBean.getDatas() != null) {
                        bundle.putString("ShowCloseAccountBtn", userInfoBean.getDatas().isShowCloseAccountBtn() + "");
                    }
                }
                startActivity(ThirdLoginBindActivity.class, bundle, false);
                break;
            case R.id.ll_feedback:
                MQUtils.toChat(this);
                break;
            case R.id.ll_ysxy:
                bundle = new Bundle();
                // Both agreement pages open in BaseWebActivity with a URL read from string
                // resources.
                bundle.putString("url", getResources().getString(R.string.yhxy));
                startActivity(BaseWebActivity.class, bundle, false);
                break;
            case R.id.ll_yszc:
                bundle = new Bundle();
                bundle.putString("url", getResources().getString(R.string.yszc));
                startActivity(BaseWebActivity.class, bundle, false);
                break;
            case R.id.tv_login_out:
                LoginOut();
                break;
            case R.id.ll_zzxx:
                bundle = new Bundle();
                // This page's URL is fixed in code rather than read from resources.
                bundle.putString("url", "https://img02.shop.example/_html/certificate.html");
                startActivity(BaseWebActivity.class, bundle, false);
                break;
            case R.id.ll_cache_clean:
                try {
                    // Clearing the cache overwrites the cached "cityjsonnet" entry with an empty
                    // string, resets the home coupon close count to 0, and sets the label to "0KB"
                    // without measuring again. The success toast shows even when the try block
                    // fails.
                    ACache.get(MyApplication.getApp()).put("cityjsonnet", "");
                    tvCacheSize.setText("0KB");
                    UserConfig.getInstantce().setHomeCouponCloseTimes(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MyToastView.MakeMyToast(this, 0, "缓存清除成功");
                break;
        }
    }

    /**
     * Posts the logout with request code 0; httpListener handles the reply.
     */
    private void LoginOut() {
        Request request = NoHttp.createStringRequest(YUHttpUrls.URL_SET_LOGINOUT, RequestMethod.POST);
        YUCallServer.getRequestInstantce().add(this, 0, request, httpListener, false, false);
    }

    /**
     * Requests user info with request code 3; the reply is stored in userInfoBean.
     */
    private void loadUserInfoData() {
        Request request = NoHttp.createStringRequest(YUHttpUrls.URL_USER, RequestMethod.POST);
        YUCallServer.getRequestInstantce().add(this, 3, request, httpListener, false, false);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting;
    }
}
