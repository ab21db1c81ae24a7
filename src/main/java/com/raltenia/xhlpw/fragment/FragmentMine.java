/*
 * Shows the account screen. Once it is lazily laid out, it sizes the avatar and shrinks it as the
 * scroll view moves. Whenever it resumes or becomes visible, it posts a user-info request, and the
 * response decides between the logged-in and logged-out layouts. The parsed response is kept in
 * userInfoBean, which setLoginStatus and setUserInfo read, so those run only after a successful
 * parse. The shared UserConfig login flag is written by both status setters and read by the order,
 * address and coupon taps, which send a logged-out user to LoginActivity instead.
 */
package com.raltenia.xhlpw.fragment;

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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.UserConfig;
import com.raltenia.xhlpw.activity.AddressListActivity;
import com.raltenia.xhlpw.activity.CouponNewActivity;
import com.raltenia.xhlpw.activity.LoginActivity;
import com.raltenia.xhlpw.activity.OrderListActivity;
import com.raltenia.xhlpw.activity.SettingActivity;
import com.raltenia.xhlpw.activity.UserInfoActivity;
import com.raltenia.xhlpw.adapter.OrderMarqueeAdapter;
import com.raltenia.xhlpw.base.BaseFragment;
import com.raltenia.xhlpw.base.BaseWebActivity;
import com.raltenia.xhlpw.bean.AddressEventBean;
import com.raltenia.xhlpw.bean.UserInfoBean;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.GlideApp;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.MQUtils;
import com.raltenia.xhlpw.views.ObserveScrollView;
import com.umeng.analytics.MobclickAgent;
import com.xj.marqueeview.MarqueeView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * explain:mine
 */
public class FragmentMine extends BaseFragment {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.sv_zoom)
    ObserveScrollView svZoom;
    @BindView(R.id.marquee)
    MarqueeView marqueeView;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.rl_dfk)
    RelativeLayout rlDFK;
    @BindView(R.id.rl_jrps)
    RelativeLayout rlJRPS;
    @BindView(R.id.rl_dpj)
    RelativeLayout rlDPJ;
    @BindView(R.id.ll_has_login)
    LinearLayout llHasLogin;
    @BindView(R.id.tv_to_login)
    TextView tvToLogin;
    @BindView(R.id.iv_fragment_user_payment)
    ImageView ivFragmentUserPayment;
    @BindView(R.id.iv_fragment_user_receive)
    ImageView ivFragmentUserReceive;
    @BindView(R.id.iv_fragment_user_evaluate)
    ImageView ivFragmentUserEvaluate;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_mq)
    RelativeLayout rlMq;
    @BindView(R.id.rl_question)
    RelativeLayout rlQuestion;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.view_dfk)
    View viewDFK;
    @BindView(R.id.view_jxz)
    View viewJXZ;
    @BindView(R.id.view_dpj)
    View viewDPJ;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;

    /**
     * Last parsed user-info response. It is null until the first successful request and is
     * replaced by each later one.
     */
    private UserInfoBean userInfoBean;

    public static FragmentMine newInstance() {
        return new FragmentMine();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_mine_new;
    }

    /**
     * Pads the header by the status bar height so its content sits below the bar, then fixes the
     * avatar at 180 pixels square. The same LayoutParams object is captured by the scroll listener
     * and changed on every scroll event.
     */
    @Override
    protected void lazyLoad() {
        rlHead.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivUserHead.getLayoutParams();
        layoutParams.width = 180;
        layoutParams.height = 180;
        ivUserHead.setLayoutParams(layoutParams);
        //shrink the avatar while scrolling, down to 90
        svZoom.setScrollListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
            LogUtil.e("headt",""+scrollY);
            // The size falls by one pixel per pixel scrolled and is clamped at 90. For example,
            // scrollY 50 gives 130, and scrollY 120 gives 60, which becomes 90.
            int avatarSize = 180 - scrollY;
            layoutParams.width = Math.max(90,avatarSize);
            layoutParams.height = Math.max(90,avatarSize);
            // Setting the params again is what asks the view to lay itself out again; changing
            // width and height on the object alone would not resize the avatar.
            ivUserHead.setLayoutParams(layoutParams);       });
    }

    /**
     * Hide/show transactions do not call onResume, so this path refreshes the user data and logs
     * the analytics event when the fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadUserInfoData();
            LogUtil.e("mine", UserConfig.getInstantce().getUsername());
            MobclickAgent.onEvent(getActivity(), "umeng_enter_my");
        }
    }

    /**
     * If the local flag says logged out, the logged-out layout is shown at once, but the server is
     * asked anyway, and its reply can still switch to the logged-in layout. Any exception here is
     * printed and swallowed, leaving the current layout as it is.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (!UserConfig.getInstantce().getIsLogin()) {
                setNoLoginStatus();
            }
            loadUserInfoData();
            LogUtil.e("mine", UserConfig.getInstantce().getUsername());
            MobclickAgent.onEvent(getActivity(), "umeng_enter_my");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only grades "0", "1" and "4" set a label; any other value leaves tvVip showing whatever text
     * it had before.
     */
    private void setVIPTag(String grade) {
        if (grade.equals("0")) {
            tvVip.setText("注册会员");
        }
        if (grade.equals("1")) {
            tvVip.setText("VIP会员");
        }
        if (grade.equals("4")) {
            tvVip.setText("钻石会员");
        }
    }

    /**
     * Request id 1 is what routes the reply to the case 1 branch of httpListener. The result
     * arrives asynchronously, so the UI changes later, not when this method returns.
     */
    private void loadUserInfoData() {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_USER, RequestMethod.POST);
        YUCallServer.getRequestInstantce().add(getActivity(), 1, request, this.httpListener, false, false);
    }

    /**
     * Reached only from a parsed response. When logged in, it sets the shared flag, shows the
     * logged-in header, fills the avatar, name and grade, and shows a dot for each nonzero order
     * count.
     */
    private void setLoginStatus(boolean isLogin) {
        LogUtil.e("mine", "" + isLogin);
        if (!isLogin) {
            setNoLoginStatus();
        } else {
            UserConfig.getInstantce().setIsLogin(true);
            llHasLogin.setVisibility(View.VISIBLE);
            tvToLogin.setVisibility(View.GONE);
            setUserInfo();
            //set order status
            setOrderStatsPoint(userInfoBean.getDatas().getDfkNum(), userInfoBean.getDatas().getJxzNum(), userInfoBean.getDatas().getDpjNum());
        }
    }

    /**
     * Also called from onResume before any response has arrived, so it reads nothing from
     * userInfoBean and works while that field is still null.
     */
    private void setNoLoginStatus() {
        UserConfig.getInstantce().setIsLogin(false);
        llHasLogin.setVisibility(View.GONE);
        tvToLogin.setVisibility(View.VISIBLE);

        //set order status to 0
        setOrderStatsPoint(0, 0, 0);

        //set user_info default
        GlideApp.with(getActivity()).load(R.drawable.icon_head_default).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivUserHead);
    }

    /**
     * Each count only toggles its dot: 0 hides it and any other value shows it. For example, (2,
     * 0, 1) shows the first and third dots and hides the second.
     */
    private void setOrderStatsPoint(int dfk, int jxz, int dpj) {
        viewDFK.setVisibility(dfk == 0 ? View.GONE : View.VISIBLE);
        viewJXZ.setVisibility(jxz == 0 ? View.GONE : View.VISIBLE);
        viewDPJ.setVisibility(dpj == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Reads userInfoBean throughout, so it must run only after a response has been parsed.
     */
    private void setUserInfo() {
        GlideApp.with(getActivity()).load(userInfoBean.getDatas().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivUserHead);
        tvUserName.setText(userInfoBean.getDatas().getUserName());
        // The empty-string prefix turns the grade into its string form, so a grade of 4 becomes
        // "4" and matches the third case in setVIPTag.
        setVIPTag("" + userInfoBean.getDatas().getGrade());
    }

    /**
     * Fills the marquee with three fixed entries. Tapping any entry toggles flipping, stopping it
     * while it runs and restarting it while it is stopped.
     */
    private void initMarquee() {
        ArrayList<String> info = new ArrayList<>();
        info.add("111");
        info.add("222");
        info.add("333");
        OrderMarqueeAdapter mAdapter = new OrderMarqueeAdapter(getActivity(), info);
        // 设置监听方式一
        mAdapter.setOnItemClickListener((position, textView) -> {
            LogUtil.e(getActivity().getLocalClassName(), "onItemClick: position = " + position);
            if (marqueeView.isStart()) {
                marqueeView.stopFilp();
            } else {
                marqueeView.startFlip();
            }
        });
        marqueeView.setAdapter(mAdapter);
    }

    /**
     * One handler serves all thirteen bound ids. The order, address and coupon entries check the
     * login flag first and return after opening LoginActivity, before any extras are built.
     * iv_head reaches the default branch and does nothing.
     */
    @OnClick({R.id.ll_has_login, R.id.rl_mq, R.id.rl_setting, R.id.rl_about_us, R.id.rl_question, R.id.rl_address,
            R.id.rl_coupon, R.id.tv_to_login, R.id.iv_head, R.id.rl_all, R.id.rl_dfk, R.id.rl_jrps, R.id.rl_dpj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_all:
                if (!UserConfig.getInstantce().getIsLogin()) {
                    toLogin();
                    return;
                }
                Bundle bundleAll = new Bundle();
                // The four order entries differ only in the "index" string extra passed to
                // OrderListActivity: "0" here, then "1", "2" and "3" for rl_dfk, rl_jrps and
                // rl_dpj.
                bundleAll.putString("index", "0");
                startActivity(OrderListActivity.class, bundleAll, false);
                break;
            case R.id.rl_dfk:
                if (!UserConfig.getInstantce().getIsLogin()) {
                    toLogin();
                    return;
                }
                Bundle bundleDFK = new Bundle();
                bundleDFK.putString("index", "1");
                startActivity(OrderListActivity.class, bundleDFK, false);
                break;
            case R.id.rl_jrps:
                if (!UserConfig.getInstantce().getIsLogin()) {
                    toLogin();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("index", "2");
                startActivity(OrderListActivity.class, bundle, false);
                break;
            case R.id.rl_dpj:
                if (!UserConfig.getInstantce().getIsLogin()) {
                    toLogin();
                    return;
                }
                Bundle bundlePJ = new Bundle();
                bundlePJ.putString("index", "3");
                startActivity(OrderListActivity.class, bundlePJ, false);
                break;
            // No login check is made here, because this view is shown only in the logged-in
            // layout.
            case R.id.ll_has_login:
                startActivity(UserInfoActivity.class, false);
                break;
            case R.id.tv_to_login:
                toLogin();
                break;
            case R.id.rl_mq:
                MQUtils.toChat(getActivity());
                break;
            case R.id.rl_address:
                if (!UserConfig.getInstantce().getIsLogin()) {
                    toLogin();
                    return;
                }
                //add address
                AddressEventBean addressEventBean=new AddressEventBean();
                // A sticky post stays held by EventBus after delivery, so a subscriber that
                // registers after this call still receives the "user" type. The same type is also
                // put into the Bundle.
                addressEventBean.setType("user");
                EventBus.getDefault().postSticky(addressEventBean);

                Bundle bundleAddress = new Bundle();
                bundleAddress.putString("type", "user");
                startActivity(AddressListActivity.class, bundleAddress, false);
                break;
            case R.id.rl_coupon:
                if (!UserConfig.getInstantce().getIsLogin()) {
                    toLogin();
                    return;
                }
                Bundle bundleCoupon = new Bundle();
                bundleCoupon.putString("type_coupon", "type_coupon_user");
                startActivity(CouponNewActivity.class, bundleCoupon, false);
                break;
            case R.id.rl_question:
                Bundle b = new Bundle();
                // Unlike the about entry, which reads its address from UserConfig, the help page
                // address is fixed in code.
                b.putString("url", "https://app.example/help/");
                startActivity(BaseWebActivity.class, b, false);
                break;
            case R.id.rl_about_us:
                Bundle bAbout = new Bundle();
                bAbout.putString("url", UserConfig.getInstantce().getHuaAboutUsUrl());
                startActivity(BaseWebActivity.class, bAbout, false);
                break;
            case R.id.rl_setting:
                startActivity(SettingActivity.class, false);
                break;
            default:
                break;
        }
    }

    /**
     * Only request id 1 is handled; the switch ignores any other id.
     */
    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getActivity().getLocalClassName(), response.get());
            switch (what) {
                case 1:
                    // The new bean replaces the previous one before the status is applied, so
                    // setUserInfo and the order dots read this response.
                    userInfoBean = JSON.parseObject(response.get(), new TypeReference<UserInfoBean>() {
                    });
                    if (null != userInfoBean) {
                        // The server's isIsLogined flag, not the local UserConfig flag, decides
                        // which layout is shown. setLoginStatus then writes that answer back into
                        // UserConfig.
                        setLoginStatus(userInfoBean.getDatas().isIsLogined());
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * Opens LoginActivity without waiting for a result; the refreshed state appears through
     * onResume when this fragment comes back into view.
     */
    private void toLogin() {
        startActivity(LoginActivity.class, false);
    }

}
