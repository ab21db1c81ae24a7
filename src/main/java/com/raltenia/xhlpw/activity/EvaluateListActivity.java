/*
 * Shows a paged list of customer evaluations for the itemCode passed in the launching Intent.
 * initIntent reads the code and fetches page 1, and the refresh layout's pull-down and load-more
 * callbacks either restart from page 1 or advance pageIndex. Every response goes through
 * httpListener under request code 0. A parsed page that passes the status checks is handed to
 * MyHandler, whose setContent stops the refresh animations, updates the count and appends the page
 * to mList before the adapter is created or given the list. A back-to-top button appears whenever
 * scrolling stops away from the first row.
 */
package com.raltenia.xhlpw.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.adapter.EvaluateListAdapter;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.base.EvaluateListBean;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.BaseHandler;
import com.raltenia.xhlpw.utils.BeanUtils;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.views.MyToastView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

public class EvaluateListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_common_head)
    RelativeLayout rlCommonHead;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_back_top)
    LinearLayout llBackTop;
    private EvaluateListAdapter evaluateListAdapter;
    private EvaluateListBean evaluateListBean;
    /**
     * 1-based page number sent with each request; incremented before a load-more and decremented
     * again if that request fails, so a retry asks for the same page.
     */
    private int pageIndex = 1;
    private String itemCode;
    /**
     * Accumulated rows of all loaded pages; refreshData replaces it with an empty list so a reload
     * starts over.
     */
    private ArrayList<EvaluateListBean.DatasBean.PjListBean> mList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_evaluate_list;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("客户评价");
        initIntent();
        initRefresh();
        initRV();
    }

    private void initRV() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(true);
        // The listener only acts once scrolling settles, so the button is not toggled mid-fling.
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 获取第一个可见view的位置
                int firstItemPosition = manager.findFirstVisibleItemPosition();
                LogUtil.e("------first", String.valueOf(firstItemPosition));
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: stopping with row 4 at the top shows the button, and tapping it
                    // jumps to row 0 and hides it; stopping at row 0 hides it.
                    if(firstItemPosition == 0){
                        try{
                            llBackTop.setVisibility(View.GONE);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else {
                        try{
                            llBackTop.setVisibility(View.VISIBLE);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // The click listener is set again each time the list settles away from the
                        // top, each time replacing the previous one.
                        llBackTop.setOnClickListener(v -> {
                            try{
                                recyclerView.scrollToPosition(0);
                                llBackTop.setVisibility(View.GONE);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        });
                    }
                }
            }
        });
    }

    private void initRefresh() {
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        // Clears any no-more-data state so load-more is available from the start.
        refreshLayout.resetNoMoreData();
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onFailed undoes it if the request
                // fails.
                pageIndex++;
                requestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    /**
     * No request is made unless the extras carry a non-null itemCode; only this first load passes
     * true for showDialog.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().getString("itemCode") != null) {
                    itemCode = getIntent().getExtras().getString("itemCode");
                    requestData(true);
                }
            }
        }
    }

    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            switch (what) {
                case 0:
                    if (!StringUtils.isBlank(response.get())) {
                        evaluateListBean = JSON.parseObject(response.get(), new TypeReference<EvaluateListBean>() {
                        });
                        if (evaluateListBean != null) {
                            // Both the status and the data status must pass the BeanUtils checks
                            // before the page is shown; otherwise errMsg is shown as a toast.
                            if (BeanUtils.checkStatus(evaluateListBean.getStatus()) && BeanUtils.checkDataStatus(evaluateListBean.getDataStatus())) {
                                myHandler.sendEmptyMessage(0);
                            } else {
                                MyToastView.MakeMyToast(EvaluateListActivity.this, 2, evaluateListBean.getErrMsg());
                            }
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failure stops whichever animation is running; a failed load-more also decrements
            // pageIndex, e.g. a failed fetch of page 3 leaves pageIndex at 2 so the next pull asks
            // for page 3 again.
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            if (refreshLayout != null && refreshLayout.isLoading()) {
                refreshLayout.finishLoadmore();
                pageIndex--;
            }
        }
    };

    /**
     * Turns message 0 from httpListener into a setContent call, so the list is updated through the
     * handler rather than directly in the network callback.
     */
    @SuppressLint("HandlerLeak")
    private class MyHandler extends BaseHandler {

        @Override
        public void handleMessage(Message msg, int what) {
            switch (msg.what) {
                case 0:
                    setContent();
                    break;
            }
        }

    }

    private MyHandler myHandler = new MyHandler();


    private void setContent() {
        try {
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            if (refreshLayout != null && refreshLayout.isLoading()) {
                refreshLayout.finishLoadmore();
            }
            tvNum.setText(String.valueOf(evaluateListBean.getDatas().getPjCount()));
            // isEnd switches the footer to no-more-data, which blocks further load-more until
            // refreshData resets it.
            if (evaluateListBean.getDatas().isIsEnd()) {
                refreshLayout.finishLoadmoreWithNoMoreData();
            }
            // Pages are appended, so page 2's rows follow page 1's; the adapter then receives the
            // whole list, which after refreshData is a new list object.
            mList.addAll(evaluateListBean.getDatas().getPjList());
            if (evaluateListAdapter == null) {
                evaluateListAdapter = new EvaluateListAdapter(this, mList);
                rvList.setAdapter(evaluateListAdapter);
            } else {
                evaluateListAdapter.upData(mList);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void refreshData() {
        // Resetting to page 1 with an empty list makes the next response replace the shown rows
        // instead of adding to them.
        pageIndex = 1;
        mList = null;
        mList = new ArrayList<>();
        refreshLayout.resetNoMoreData();
        requestData(false);
    }

    private void requestData(boolean showDialog) {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_EVALUATE_LIST, RequestMethod.POST);
        // itemCode and pageIndex are the only parameters, and every page arrives under request
        // code 0.
        request.add("itemCode", itemCode);
        request.add("pageIndex", pageIndex);
        YUCallServer.getRequestInstantce();
        YUCallServer.add(EvaluateListActivity.this, 0, request, httpListener, false, showDialog);
    }


    @OnClick({R.id.iv_back, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
