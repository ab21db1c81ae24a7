/*
 * Photo review tab that loads a paged list of review posts into a two-column grid. lazyLoad sets
 * up the views and the refresh layout, then sends the first request with a loading dialog.
 * Pull-to-refresh resets pageIndex to 1 and load more increments it, and both call requestData.
 * The shared listener parses each reply, replaces mList on page 1 or appends to it otherwise, and
 * notifies the adapter, which reads mList directly. pageIndex is the shared state, and a failed
 * load more steps it back so the same page is requested again.
 */
package com.raltenia.xhlpw.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.activity.ShaiDanDetailActivity;
import com.raltenia.xhlpw.base.BaseFragment;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.bean.HomeBeanV1;
import com.raltenia.xhlpw.bean.ShaiDanListBean;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.BeanUtils;
import com.raltenia.xhlpw.utils.GlideApp;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.views.MyToastView;
import com.raltenia.xhlpw.views.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

/**
 * Photo review tab: all posts in pages of the server's size, pull to refresh, load more at the
 * end. A tap opens ShaiDanDetailActivity with the post id.
 */
public class FragmentSD extends BaseFragment {

    private SmartRefreshLayout refreshLayout;
    private TextView tvEmpty;
    /**
     * The page number sent with each request. A reply is judged as page 1 or a later page by this
     * field's value when the reply arrives, not when the request was sent.
     */
    private int pageIndex = 1;
    /**
     * Backing list of the adapter; it is cleared only when a successful reply arrives while
     * pageIndex is 1.
     */
    private ArrayList<HomeBeanV1.DatasBean.ShaiDanBean> mList = new ArrayList<>();
    private ShaiDanAdapter shaiDanAdapter = new ShaiDanAdapter();

    public static FragmentSD newInstance() {
        return new FragmentSD();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_sd;
    }

    @Override
    protected void lazyLoad() {
        // Top padding equal to the status bar height keeps the header below the status bar.
        mRootView.findViewById(R.id.ll_top).setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()), 0, 0);
        tvEmpty = mRootView.findViewById(R.id.tv_empty);
        RecyclerView rvList = mRootView.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvList.setAdapter(shaiDanAdapter);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        // Load more stays disabled while the list does not fill the screen.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                // resetNoMoreData turns load more back on after an earlier last-page reply
                // switched it off.
                refreshLayout.resetNoMoreData();
                requestData(false);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is incremented before the request is sent, and onFailed undoes
                // the increment if the request fails.
                pageIndex++;
                requestData(false);
            }
        });
        // Only the first load shows the dialog; refresh and load more rely on the layout's own
        // indicators.
        requestData(true);
    }

    private void requestData(boolean showDialog) {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_HUAXIAN_SHAIDAN, RequestMethod.POST);
        request.add("pageIndex", pageIndex);
        YUCallServer.getRequestInstantce();
        // Every request uses what 0, so the listener cannot tell pages apart by what and reads
        // pageIndex instead.
        YUCallServer.add(getActivity(), 0, request, httpListener, false, showDialog);
    }

    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e("FragmentSD", response.get());
            // Both indicators are finished before the body is checked, so a blank or unusable
            // reply still stops the spinner.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadmore();
            }
            if (StringUtils.isBlank(response.get())) {
                return;
            }
            ShaiDanListBean bean = JSON.parseObject(response.get(), new TypeReference<ShaiDanListBean>() {
            });
            if (bean != null && BeanUtils.checkStatus(bean.getStatus()) && BeanUtils.checkDataStatus(bean.getDataStatus())) {
                // Example: after pages 1 and 2 are loaded, a refresh sets pageIndex to 1, so the
                // old items are cleared and replaced. A later load more moves to page 2 and
                // appends.
                if (pageIndex == 1) {
                    mList.clear();
                }
                mList.addAll(bean.getDatas().getEvaluationList());
                // The last page turns load more off until the next refresh calls resetNoMoreData.
                if (bean.getDatas().isIsEnd()) {
                    refreshLayout.finishLoadmoreWithNoMoreData();
                }
                tvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                shaiDanAdapter.notifyDataSetChanged();
            } else if (bean != null) {
                MyToastView.MakeMyToast(getActivity(), 2, bean.getErrMsg());
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            if (refreshLayout.isLoading()) {
                // The page steps back only on a failed load more, so the next load more requests
                // the same page. For example, a failure on page 3 returns pageIndex to 2, and the
                // retry increments it to 3 again; a failed refresh leaves it at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshLayout.finishLoadmore();
            }
        }
    };

    private class ShaiDanAdapter extends RecyclerView.Adapter<ShaiDanHolder> {

        @NonNull
        @Override
        public ShaiDanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_shaidan, parent, false);
            // The width is forced to match the grid cell, so each card fills its half of the
            // two-column row.
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            return new ShaiDanHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ShaiDanHolder holder, int position) {
            HomeBeanV1.DatasBean.ShaiDanBean bean = mList.get(position);
            GlideApp.with(FragmentSD.this).load(bean.getAvator()).into(holder.ivHead);
            GlideApp.with(FragmentSD.this).load(bean.getEvaluationPic()).into(holder.img);
            holder.tvName.setText(bean.getNickName());
            holder.tvContent.setText(bean.getContent());
            holder.tvAddress.setText(bean.getCity());
            // The click listener is set on every bind and captures this position's bean, so a
            // recycled holder opens the post it currently shows.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), ShaiDanDetailActivity.class);
                // The id is sent as a string under the "id" extra.
                intent.putExtra("id", bean.getId() + "");
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }

    /**
     * A static nested class, so holders keep no reference to the fragment; each holder looks up
     * its views once at creation.
     */
    private static class ShaiDanHolder extends BaseViewHolder {
        private RoundImageView img, ivHead;
        private TextView tvName, tvContent, tvAddress;

        ShaiDanHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.iv_goods_img);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvAddress = itemView.findViewById(R.id.tv_address);
        }
    }
}
