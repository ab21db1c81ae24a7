/*
 * Hosts five tab fragments in one frame behind a bottom navigation view and shows a cart-count
 * badge. initView opens the splash screen, and may open a web page named in the intent extras.
 * After a 500 ms delay it reveals the navigation and builds the fragments; each tab selection then
 * hides the current fragment and shows the chosen one, with lastfragment tracking which is
 * visible. Each onResume posts a cart request whose listener updates the badge. While the activity
 * is registered it shows PushBean events from EventBus in a dialog. The navigation view and badge
 * are static, so the static helpers act on whichever instance ran initView last and must not be
 * called before it.
 */
package com.raltenia.xhlpw.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.base.BaseWebActivity;
import com.raltenia.xhlpw.bean.PushBean;
import com.raltenia.xhlpw.bean.ShopCarNumBean;
import com.raltenia.xhlpw.dialog.PushShowDialog;
import com.raltenia.xhlpw.fragment.FragmentMine;
import com.raltenia.xhlpw.fragment.FragmentNewJX;
import com.raltenia.xhlpw.fragment.FragmentNewXG;
import com.raltenia.xhlpw.fragment.FragmentSD;
import com.raltenia.xhlpw.fragment.ShopCarFragment;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.BeanUtils;
import com.raltenia.xhlpw.utils.CityUtils;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.views.MyToastView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @BindView(R.id.frame)
    FrameLayout frame;
    /**
     * Filled by initBottomView in tab order; fragments holds the same five, so switchFragment can
     * address them by index 0 to 4.
     */
    Fragment f1, f2, f3, f4, f5;
    private Fragment[] fragments;
    /**
     * Index of the fragment currently shown; it starts at 0 because initBottomView ends with the
     * first tab visible.
     */
    private int lastfragment = 0;
    private static BottomNavigationView  designBottomSheet;
    private static TextView tvShopcarNum;
    private Boolean toDetail = false;
    private String url = null;
    /**
     * Handles the response to request id 1 sent by reloadCartInfo; another id, a blank body, a
     * null parse result or a failed status check returns early and leaves the badge as it was.
     */
    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int i, Response<String> response) {
            ShopCarNumBean shopCarNumBean;
            if (i != 1 || StringUtils.isBlank(response.get()) || StringUtils.isBlank(response.get()) || (shopCarNumBean = (ShopCarNumBean) JSON.parseObject(response.get(), new TypeReference<ShopCarNumBean>() {
            })) == null || !BeanUtils.checkStatus(shopCarNumBean.getStatus()) || !BeanUtils.checkDataStatus(shopCarNumBean.getDataStatus())) {
                return;
            }
            // A count of 5 shows "5", 150 shows "99+", and zero or a negative count falls through
            // to hide the badge.
            if (shopCarNumBean.getDatas().getCartNum() > 0) {
                tvShopcarNum.setVisibility(View.VISIBLE);
                if (shopCarNumBean.getDatas().getCartNum() <= 99) {
                    tvShopcarNum.setText(shopCarNumBean.getDatas().getCartNum() + "");
                    return;
                } else {
                    tvShopcarNum.setText("99+");
                    return;
                }
            }
            // GONE also removes the badge's layout space, unlike the INVISIBLE used in initView
            // and setShopcarNum.
            tvShopcarNum.setVisibility(View.GONE);
        }

        @Override
        public void onFailed(int i, Response<String> response) {
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        super.initView();
        // Zero for both animations means no transition plays when this screen opens.
        overridePendingTransition(0, 0);
        startActivity(SplashActivity.class, false);

        designBottomSheet = (BottomNavigationView)findViewById(R.id.design_bottom_sheet);

        // Until these 500 ms pass, no fragment exists and the navigation has no listener, so
        // selecting a tab earlier does not switch any content.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                designBottomSheet.setVisibility(View.VISIBLE);
                initBottomView();
            }
        }, 500L);

        goToGoodDetaile(); //进入首页，直接进入商品详情
        tvShopcarNum = (TextView) findViewById(R.id.tv_activity_main_shop_new);
        // Hidden until a count arrives through the cart response or setShopcarNum.
        tvShopcarNum.setVisibility(View.INVISIBLE);

        // Registers eventPush; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Any string other than exactly "0" shows the badge with that text as given, uncapped: "120"
     * shows 120 here, while the cart response would show "99+".
     */
    public static void setShopcarNum(String goodsCartNum)
    {
        if (!"0".equals(goodsCartNum)){
            tvShopcarNum.setVisibility(View.VISIBLE);
            tvShopcarNum.setText(String.valueOf(goodsCartNum));
        }else{
            tvShopcarNum.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge every time the screen returns to the foreground, so cart changes
        // made on other screens appear.
        reloadCartInfo();
        CityUtils.getAllAddressData(this);
    }

    /**
     * MAIN delivers the event on the UI thread, which building and showing the dialog requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventPush(PushBean bean) {

        LogUtil.e("pushbean", bean.getTitle());

        PushShowDialog dialog = new PushShowDialog(this, bean.getTitle(), bean.getDetail(), bean.getUrl());
        dialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
    }

    /**
     * The id 1 passed to add is the value onSucceed checks; the time parameter changes on every
     * call.
     */
    public void reloadCartInfo() {
        Request<String> stringRequest = NoHttp.createStringRequest(YUHttpUrls.URL_USER_CART, RequestMethod.POST);
        stringRequest.add("time", System.currentTimeMillis());
        YUCallServer.getRequestInstantce();
        YUCallServer.add(this, 1, stringRequest, this.httpListener, false, false);
    }

    /**
     * Opens BaseWebActivity with the url extra only when the toDetail extra is true; a missing
     * toDetail reads as false, so nothing opens. Any exception is printed and swallowed, so bad
     * extras cannot stop initView.
     */
    private void goToGoodDetaile() {
        try {
            if (getIntent() != null && getIntent().getExtras() != null) {
                this.toDetail = Boolean.valueOf(getIntent().getExtras().getBoolean("toDetail"));
                this.url = getIntent().getExtras().getString("url");
                if (!this.toDetail.booleanValue() || this.toDetail == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", this.url);
                startActivity(BaseWebActivity.class, bundle, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selecting the item fires the navigation listener, which switches fragments as if the user
     * tapped the tab; index must be a valid menu position or getItem throws.
     */
    public  static void toBottomView(int index){
        designBottomSheet.setSelectedItemId(designBottomSheet.getMenu().getItem(index).getItemId());
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops events from arriving while the activity is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initBottomView() {
        f1 = FragmentNewJX.newInstance();
        f2 = FragmentNewXG.newInstance();
        f3 = FragmentSD.newInstance();
        f4 = ShopCarFragment.newInstance(false);
        f5 = FragmentMine.newInstance();
        fragments = new Fragment[]{f1, f2, f3, f4, f5};
        // Adds each fragment to the frame once and ends with index 0 shown and the rest hidden.
        // The first call hides fragment 0 before it is added and shows 4; later calls hide 4 and
        // show 3, and so on down to showing 0.
        switchFragment(0, 4);
        switchFragment(4, 3);
        switchFragment(3, 2);
        switchFragment(2, 1);
        switchFragment(1, 0);
        // A null tint list keeps the icons' own colours instead of tinting them.
        designBottomSheet.setItemIconTintList(null);
        // Each case switches only when the chosen tab differs from lastfragment, so tapping the
        // current tab again does nothing. Returning true marks the item selected; an unknown id
        // returns false and leaves the selection unchanged.
        designBottomSheet.setOnNavigationItemSelectedListener( item->{
            switch (item.getItemId()){
                case R.id.car:
                    if (this.lastfragment != 3) {
                        switchFragment(this.lastfragment, 3);
                        this.lastfragment = 3;
                    }
                    return true;
                case R.id.jx:
                    if (this.lastfragment != 0) {
                        switchFragment(this.lastfragment, 0);
                        this.lastfragment = 0;
                    }
                    return true;
                case R.id.mine:
                    if (this.lastfragment != 4) {
                        switchFragment(this.lastfragment, 4);
                        this.lastfragment = 4;
                    }
                    return true;
                case R.id.sd:
                    if (this.lastfragment != 2) {
                        switchFragment(this.lastfragment, 2);
                        this.lastfragment = 2;
                    }
                    return true;
                case R.id.xg:
                    if (this.lastfragment != 1) {
                        switchFragment(this.lastfragment, 1);
                        this.lastfragment = 1;
                    }
                    return true;
            }
            return false;

        });

    }

    /**
     * Builds a single transaction that hides the old fragment, adds the new one on first use and
     * shows it. Hidden fragments stay in memory with their state instead of being replaced.
     * commitAllowingStateLoss allows the switch after state has been saved, but such a change can
     * be lost on restore.
     */
    private void switchFragment(int lastfragment, int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(this.fragments[lastfragment]);
        if (!this.fragments[index].isAdded()) {
            transaction.add(R.id.frame, this.fragments[index]);
        }
        transaction.show(this.fragments[index]).commitAllowingStateLoss();
    }

    /**
     * The empty handler exists only because MainActivity_ViewBinding wires clicks on the frame to
     * it.
     */
    @OnClick({R.id.frame})
    public void onViewClicked() {
    }

    /**
     * Time of the last back press that showed the exit toast; 0 means no press yet.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two back presses within 2000 ms exit. Presses at 10000 and 11500 ms exit; presses at
            // 10000 and 12500 ms only show the toast again and restart the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                MyToastView.MakeMyToast(MainActivity.this, 1, "再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                // finish closes the activity, and System.exit then ends the whole process.
                System.exit(0);
            }
            // Returning true consumes the back press, so the first press does not close the
            // activity through default handling.
            return true;
        }
        // Keys other than back go to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
