/*
 * Lists the user's coupons in three tabs filled from one request. initView posts the list request
 * once (what 0). A good reply is kept whole in couponNewBean, each radio button gets its count,
 * and showList draws the checked tab. Later tab switches call showList again and read the kept
 * reply, with no new request. Tapping a coupon opens MainActivity on its first bottom tab.
 */
package com.raltenia.xhlpw.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.adapter.CouponListUserAdapter;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.bean.CouponNewBean;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.BeanUtils;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.views.MyToastView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

/**
 * My coupons in three tabs: usable (type "0"), used ("1") and expired ("2").
 * "去使用" on a usable coupon goes to the home tab to shop.
 */
public class CouponNewActivity extends BaseActivity implements CouponListUserAdapter.OnCouponListUserListener {
    private RecyclerView rvCoupon;
    private RadioGroup rgCoupon;
    private RadioButton rbCanUse, rbUsed, rbExpired;
    /**
     * Null until a reply passes both status checks; a failed reply leaves the previous data in
     * place.
     */
    private CouponNewBean couponNewBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_coupon_user;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("我的优惠券");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        rbCanUse = findViewById(R.id.rb_can_use);
        rbUsed = findViewById(R.id.rb_used);
        rbExpired = findViewById(R.id.rb_expired);
        rvCoupon = findViewById(R.id.rv_coupon);
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        rgCoupon = findViewById(R.id.rg_coupon);
        // Set before the request is sent. A tab switch before the reply arrives does nothing
        // because showList returns early.
        rgCoupon.setOnCheckedChangeListener((group, checkedId) -> showList());
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_COUPON_LIST_USER, RequestMethod.POST);
        YUCallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
    }

    /**
     * Any checked id other than used or expired falls back to the usable list with type "0",
     * including when no button is checked. A new adapter is built on each switch.
     */
    private void showList() {
        if (couponNewBean == null) {
            return;
        }
        CouponNewBean.DatasBean datas = couponNewBean.getDatas();
        List list = datas.getLqCanUse();
        String type = "0";
        if (rgCoupon.getCheckedRadioButtonId() == R.id.rb_used) {
            list = datas.getLqUsed();
            type = "1";
        } else if (rgCoupon.getCheckedRadioButtonId() == R.id.rb_expired) {
            list = datas.getLqCanNoUse();
            type = "2";
        }
        rvCoupon.setAdapter(new CouponListUserAdapter(this, list, type, this));
    }

    /**
     * Treats a missing list as empty, so a null expired list labels its tab with a count of 0.
     */
    private int size(List list) {
        return list == null ? 0 : list.size();
    }

    /**
     * The position is ignored; every coupon leads to the same place. toBottomView(0) is called
     * right after MainActivity is started.
     */
    @Override
    public void OnCouponListUserClick(int position) {
        startActivity(MainActivity.class, true);
        MainActivity.toBottomView(0);
    }

    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            CouponNewBean bean = JSON.parseObject(response.get(), new TypeReference<CouponNewBean>() {
            });
            if (bean != null && BeanUtils.checkStatus(bean.getStatus()) && BeanUtils.checkDataStatus(bean.getDataStatus())) {
                couponNewBean = bean;
                // The counts come from the same three lists showList uses. For example, 2 usable,
                // 0 used and a null expired list give the counts 2, 0 and 0.
                rbCanUse.setText("可使用(" + size(bean.getDatas().getLqCanUse()) + ")");
                rbUsed.setText("已使用(" + size(bean.getDatas().getLqUsed()) + ")");
                rbExpired.setText("已失效(" + size(bean.getDatas().getLqCanNoUse()) + ")");
                showList();
            } else if (bean != null) {
                MyToastView.MakeMyToast(CouponNewActivity.this, 2, bean.getErrMsg());
            }
        }

        // Network failures are ignored, leaving the tab labels and the list as they were.
        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
}
