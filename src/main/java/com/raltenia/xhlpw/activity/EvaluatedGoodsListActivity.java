/*
 * Lists the goods of one order and lets the user review them. loadGoods posts the intent's
 * "orderId" (what 0), keeps the reply in bean and builds the adapter with this activity as
 * listener. The adapter calls evaluate with an order id and a position. A dialog then posts the
 * review (what 1), using the item code at that position of the kept bean. A successful submit
 * reloads the list so the item's review state is refreshed.
 */
package com.raltenia.xhlpw.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.adapter.EvaluatedGoodsListAdapter;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.bean.BaseContentBean;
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
 * Goods of one order ("orderId") with their review state; unreviewed goods take a review written
 * in a dialog, reviewed goods open their review.
 */
public class EvaluatedGoodsListActivity extends BaseActivity implements EvaluatedGoodsListAdapter.EvaluateOrderListener {
    private RecyclerView rvGoods;
    /**
     * Overwritten by every what 0 reply, and assigned before the status check. evaluate reads item
     * codes from it by position.
     */
    private EvaluatedGoodsListBean bean;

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
        // Also called after each successful submit, so the list always comes from a fresh request.
        loadGoods();
    }

    private void loadGoods() {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_EVALUATED_GOOGS_LIST, RequestMethod.POST);
        request.add("orderId", getIntent().getStringExtra("orderId"));
        YUCallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
    }

    @Override
    public void evaluate(String gmrid, int position) {
        View form = getLayoutInflater().inflate(R.layout.dialog_evaluate, null);
        new AlertDialog.Builder(this).setTitle("评价商品").setView(form).setNegativeButton("取消", null)
                .setPositiveButton("提交", (dialog, which) -> {
                    // 商品评论的提交: the order (gmrid), the item's code and the text
                    Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_SUBMIT_EVALUATE, RequestMethod.POST);
                    // The order id sent is the gmrid the adapter passes in, not the intent's
                    // "orderId".
                    request.add("orderId", gmrid);
                    request.add("pp", bean.getItems().get(position).getCppp());
                    // The text is trimmed before it is sent.
                    request.add("content", ((EditText) form.findViewById(R.id.et_evaluate)).getText().toString().trim());
                    YUCallServer.getRequestInstantce().add(this, 1, request, httpListener, false, true);
                }).show();
    }

    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            // Submit replies are handled first and return early, so they never overwrite bean.
            if (what == 1) {
                BaseContentBean submitBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                });
                if (submitBean != null && BeanUtils.checkStatus(submitBean.getStatus()) && BeanUtils.checkDataStatus(submitBean.getDataStatus())) {
                    MyToastView.MakeMyToast(EvaluatedGoodsListActivity.this, 0, submitBean.getDatas().getMessage());
                    // Reloads the goods after a successful submit so the reviewed item shows its
                    // new state.
                    loadGoods();
                } else if (submitBean != null) {
                    MyToastView.MakeMyToast(EvaluatedGoodsListActivity.this, 2, submitBean.getErrMsg());
                }
                return;
            }
            bean = JSON.parseObject(response.get(), new TypeReference<EvaluatedGoodsListBean>() {
            });
            if (bean != null && BeanUtils.checkStatus(bean.getStatus()) && BeanUtils.checkDataStatus(bean.getDataStatus())) {
                rvGoods.setAdapter(new EvaluatedGoodsListAdapter(EvaluatedGoodsListActivity.this, bean.getItems(),
                        true, EvaluatedGoodsListActivity.this));
            } else if (bean != null) {
                MyToastView.MakeMyToast(EvaluatedGoodsListActivity.this, 2, bean.getErrMsg());
            }
        }

        // Network failures of either request are ignored.
        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
}
