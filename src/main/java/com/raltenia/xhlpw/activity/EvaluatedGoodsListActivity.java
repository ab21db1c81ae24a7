package com.raltenia.xhlpw.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.adapter.EvaluatedGoodsListAdapter;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.bean.EvaluatedGoodsListBean;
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

/**
 * Goods of one order ("orderId") with their review state; reviewed goods open their review.
 */
public class EvaluatedGoodsListActivity extends BaseActivity implements EvaluatedGoodsListAdapter.EvaluateOrderListener {
    private RecyclerView rvGoods;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_evaluated_goods;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("评价商品");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        rvGoods = findViewById(R.id.rv_goods);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_EVALUATED_GOOGS_LIST, RequestMethod.POST);
        request.add("orderId", getIntent().getStringExtra("orderId"));
        YUCallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
    }

    @Override
    public void evaluate(String gmrid, int position) {
        // The review form is not part of this app.
        MyToastView.MakeMyToast(this, 1, "评价功能暂未开放");
    }

    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            EvaluatedGoodsListBean bean = JSON.parseObject(response.get(), new TypeReference<EvaluatedGoodsListBean>() {
            });
            if (bean != null && BeanUtils.checkStatus(bean.getStatus()) && BeanUtils.checkDataStatus(bean.getDataStatus())) {
                rvGoods.setAdapter(new EvaluatedGoodsListAdapter(EvaluatedGoodsListActivity.this, bean.getItems(),
                        true, EvaluatedGoodsListActivity.this));
            } else if (bean != null) {
                MyToastView.MakeMyToast(EvaluatedGoodsListActivity.this, 2, bean.getErrMsg());
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
}
