/*
 * Fetches and shows one submitted review. On opening, it posts the intent's "orderId" and "pp"
 * once (what 0). When the reply passes both status checks, the review text goes into tvContent and
 * its images into a three-column grid. A failed status shows the server's errMsg, and a network
 * failure leaves the screen empty.
 */
package com.raltenia.xhlpw.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.adapter.EvaluatedSucceedGoodsListAdapter;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.bean.EvaluateSucceedBean;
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
 * Shows a submitted review (text and images) of one item: extras "orderId" and "pp" (item code).
 */
public class EvaluateSucceedActivity extends BaseActivity {
    private TextView tvContent;
    private RecyclerView rvImages;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_evaluate_review;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("查看评价");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvContent = findViewById(R.id.tv_content);
        rvImages = findViewById(R.id.rv_images);
        // The images are laid out three per row.
        rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_EVALUATE_SUCCEED, RequestMethod.POST);
        request.add("orderId", getIntent().getStringExtra("orderId"));
        request.add("pp", getIntent().getStringExtra("pp"));
        // This is the only request, so the review is not refreshed while the screen stays open.
        YUCallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
    }

    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            EvaluateSucceedBean bean = JSON.parseObject(response.get(), new TypeReference<EvaluateSucceedBean>() {
            });
            if (bean != null && BeanUtils.checkStatus(bean.getStatus()) && BeanUtils.checkDataStatus(bean.getDataStatus())) {
                // The text and images both come from Datas.Review of the same reply.
                tvContent.setText(bean.getDatas().getReview().getContent());
                rvImages.setAdapter(new EvaluatedSucceedGoodsListAdapter(EvaluateSucceedActivity.this,
                        bean.getDatas().getReview().getItemReviewImages()));
            } else if (bean != null) {
                MyToastView.MakeMyToast(EvaluateSucceedActivity.this, 2, bean.getErrMsg());
            }
        }

        // Network failures are ignored, so the text and grid stay empty.
        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
}
