/*
 * Shows one record's pictures as a horizontal, one-page-at-a-time list, with a "current/total"
 * counter, name, content, an optional goods link and a like count with a like toggle. The "id"
 * extra drives the first POST (what 0); its response sets shaiDanDetailBean and calls setContent,
 * which also prefetches the previous and next records (what 2 and 3). A left or right pull on the
 * refresh layout swaps in the matching prefetched bean and renders it again. Liking sends what 1
 * and updates the count locally. A logged-out user is sent to login, and a sticky
 * LoginMessageEvent tagged "zanDetail" retries the like. One listener handles every response by
 * its what code.
 */
package com.raltenia.xhlpw.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.UserConfig;
import com.raltenia.xhlpw.adapter.ShaiDanDetailAdapter;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.bean.LoginMessageEvent;
import com.raltenia.xhlpw.bean.MessageEvent;
import com.raltenia.xhlpw.bean.ShaiDanDetailBean;
import com.raltenia.xhlpw.bean.ShaiDanZanBean;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.AnimationUtil;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.Loginutils;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.utils.ZanNumUtils;
import com.raltenia.xhlpw.views.HorizontalRefreshLayout.HorizontalRefreshLayout;
import com.raltenia.xhlpw.views.HorizontalRefreshLayout.LoadingRefreshFooter;
import com.raltenia.xhlpw.views.HorizontalRefreshLayout.LoadingRefreshHeader;
import com.raltenia.xhlpw.views.HorizontalRefreshLayout.RefreshCallBack;
import com.raltenia.xhlpw.views.MyToastView;
import com.raltenia.xhlpw.views.RoundImageView;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShaiDanDetailActivity extends BaseActivity implements View.OnClickListener, ShaiDanDetailAdapter.OnItemClickListener {

    private RecyclerView rv;
    private RelativeLayout rlTop;
    private RelativeLayout rlBottom;
    private ImageView ivBack;
    private ImageView ivHead;
    private TextView tvName;
    private TextView tvContent;
    private RoundImageView ivGoods;
    private LinearLayout rlGoods;
    private TextView tvNum;
    private TextView tvZan;
    private ImageView ivZan;
    private RelativeLayout rlZan;
    private LinearLayout llZhiYin;
    private ShaiDanDetailAdapter shaiDanDetailAdapter;
    private ShaiDanDetailBean shaiDanDetailBean;
    private ShaiDanDetailBean shaiDanDetailBeanLeft;
    private ShaiDanDetailBean shaiDanDetailBeanRight;
    private String ShaiDanId;
    /**
     * Pulling left shows the previous record and pulling right shows the next; see initRefresh.
     */
    private HorizontalRefreshLayout refreshLayout;//左右刷新布局
    private LoadingRefreshHeader loadingRefreshHeader;
    private LoadingRefreshFooter loadingRefreshFooter;

    @Override
    protected void initView() {
        // Zero animation resources turn off the enter transition; finish() does the same on exit.
        overridePendingTransition(0, 0);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarColor(R.color.black)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .keyboardMode(512)
                .init();
        // The subscriber is sticky, so a matching LoginMessageEvent already posted is delivered as
        // soon as registration happens; onDestroy unregisters.
        EventBus.getDefault().register(this);
        super.initView();
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        ivHead = findViewById(R.id.iv_head);
        tvName = findViewById(R.id.tv_name);
        tvContent = findViewById(R.id.tv_content);
        ivGoods = findViewById(R.id.iv_goods);
        rlGoods = findViewById(R.id.rl_goods);
        tvNum = findViewById(R.id.tv_num);
        tvZan = findViewById(R.id.tv_zan);
        ivZan = findViewById(R.id.iv_zan);
        rlTop = findViewById(R.id.rl_top);
        rlBottom = findViewById(R.id.rl_bottom);
        rlZan = findViewById(R.id.rl_zan);
        rlZan.setOnClickListener(this);
        // The top bar gets top padding equal to the status bar height, which keeps its content
        // below the black status bar.
        rlTop.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        llZhiYin = findViewById(R.id.ll_zhiyin);
        // The hint overlay is shown only while the UserConfig flag is false; the first touch hides
        // it and sets the flag, so later openings skip it as long as UserConfig keeps that value.
        llZhiYin.setVisibility(UserConfig.getInstantce().getIsShowShaiDanZhiYin() ? View.GONE : View.VISIBLE);
        llZhiYin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                llZhiYin.setVisibility(View.GONE);
                UserConfig.getInstantce().setIsShowShaiDanZhiYin(true);
                // Returning true consumes the touch so it does not also reach the views under the
                // overlay.
                return true;
            }
        });
        // The refresh layout and RecyclerView are set up before initIntent starts the request,
        // because the response handler's setContent uses both.
        initRefresh();
        initRV();//初始化RecyclerView
        initIntent();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(LoginMessageEvent event) {
        String msg = event.getMessage();
        // Only events whose back url is "zanDetail", the tag toLogin posts, are handled here;
        // after a successful login the like request is sent again, and a cancel does nothing.
        if ("zanDetail".equals(event.getBackUrl())) {
            if (msg.equals("loginSucceed")) {
                //登录成功
                requetZanData();
            } else if (msg.equals("loginCancel")) {
                //登录取消
            }
        }
    }

    /**
     * Renders whatever shaiDanDetailBean holds: it returns to the first picture, resets the
     * counter and reuses the adapter after the first call. Because it ends by prefetching the
     * neighbours, every record shown, whether first loaded or swapped in by a pull, gets fresh
     * left and right beans.
     */
    private void setContent() {
        refreshLayout.onRefreshComplete();
        rv.scrollToPosition(0);
        if (shaiDanDetailAdapter == null) {
            shaiDanDetailAdapter = new ShaiDanDetailAdapter(this, shaiDanDetailBean.getDatas().getEvaluationDetail().getEvaluationPictures(), this);
            rv.setAdapter(shaiDanDetailAdapter);
        } else {
            shaiDanDetailAdapter.upData(shaiDanDetailBean.getDatas().getEvaluationDetail().getEvaluationPictures());
        }
        // The counter always restarts at the first picture, for example "1/4" for four pictures.
        tvNum.setText("1/" + shaiDanDetailBean.getDatas().getEvaluationDetail().getEvaluationPictures().size());

        if (!StringUtils.isBlank(shaiDanDetailBean.getDatas().getEvaluationDetail().getNickName()))
            tvName.setText(shaiDanDetailBean.getDatas().getEvaluationDetail().getNickName());
        else
            tvName.setText("");
        if (!StringUtils.isBlank(shaiDanDetailBean.getDatas().getEvaluationDetail().getContent()))
            tvContent.setText(shaiDanDetailBean.getDatas().getEvaluationDetail().getContent());
        else
            tvContent.setText("");
        // The goods row is clickable only when there is a non-blank item code; otherwise its
        // listener is cleared so a handler set for an earlier record does not stay on these reused
        // views.
        if (!StringUtils.isBlank(shaiDanDetailBean.getDatas().getEvaluationDetail().getItemCode())) {
            rlGoods.setOnClickListener((view) -> {
                Bundle bundle = new Bundle();
                // The lambda reads shaiDanDetailBean when clicked, so it always uses the record
                // shown at that moment.
                bundle.putString("itemCode", shaiDanDetailBean.getDatas().getEvaluationDetail().getItemCode());
                bundle.putString("huapid", shaiDanDetailBean.getDatas().getEvaluationDetail().getHuaPid());
                startActivity(ProductDetailActivity.class, bundle, false);
                MobclickAgent.onEvent(this, "umeng_click_shandan_pic_details");
            });
        } else {
            rlGoods.setOnClickListener(null);
        }
        tvZan.setText(ZanNumUtils.initNumber(shaiDanDetailBean.getDatas().getEvaluationDetail().getFollows()));
        // setZan writes the same count text again and also sets the icon and text colour from the
        // follow state.
        setZan();
        // A neighbour id of 0 means there is none and becomes "", which requetLeftAndRightData
        // skips; for example previous 0 and next 57 sends only the what 3 request for "57".
        requetLeftAndRightData(shaiDanDetailBean.getDatas().getEvaluationDetail().getPreVoteId() == 0 ? "" : shaiDanDetailBean.getDatas().getEvaluationDetail().getPreVoteId() + "", shaiDanDetailBean.getDatas().getEvaluationDetail().getNextVoteId() == 0 ? "" : shaiDanDetailBean.getDatas().getEvaluationDetail().getNextVoteId() + "");
    }


    /**
     * Only the icon and text colour depend on isIsFollow; both branches set the same count text.
     */
    private void setZan() {
        if (shaiDanDetailBean.getDatas().getEvaluationDetail().isIsFollow()) {
            ivZan.setImageResource(R.drawable.icon_zan_selecter_big);
            tvZan.setTextColor(getResources().getColor(R.color.base_orange));
            tvZan.setText(ZanNumUtils.initNumber(shaiDanDetailBean.getDatas().getEvaluationDetail().getFollows()));
        } else {
            ivZan.setImageResource(R.drawable.icon_shaidan_detaile_zan_defult);
            tvZan.setTextColor(getResources().getColor(R.color.white));
            tvZan.setText(ZanNumUtils.initNumber(shaiDanDetailBean.getDatas().getEvaluationDetail().getFollows()));
        }
    }

    /**
     * Each level is null-checked before the id comparison. It is false when the prefetch has not
     * arrived, was not parsed, or still holds a bean fetched for an earlier record whose neighbour
     * had a different id.
     */
    private boolean isNeighbour(ShaiDanDetailBean bean, int id) {
        return bean != null && bean.getDatas() != null && bean.getDatas().getEvaluationDetail() != null
                && bean.getDatas().getEvaluationDetail().getId() == id;
    }

    private void initRefresh() {
        refreshLayout = (HorizontalRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshCallback(new RefreshCallBack() {
            @Override
            public void onLeftRefreshing() {
                LogUtil.e("rrefreshLayout", "onLeftRefreshing");
                // A previous id of 0 means this is the first record, so the pull just ends.
                if (shaiDanDetailBean.getDatas().getEvaluationDetail().getPreVoteId() == 0) {
                    refreshLayout.onRefreshComplete();
                } else if (!isNeighbour(shaiDanDetailBeanLeft, shaiDanDetailBean.getDatas().getEvaluationDetail().getPreVoteId())) {
                    refreshLayout.onRefreshComplete();
                } else {
                    // After the swap, setContent renders the previous record and starts new
                    // prefetches, which replace both neighbour beans.
                    shaiDanDetailBean = shaiDanDetailBeanLeft;
                    setContent();
                    // setContent has already jumped to the first picture; moving backwards then
                    // lands on the last one, with the counter set to "N/N", for example "3/3".
                    rv.scrollToPosition(shaiDanDetailBean.getDatas().getEvaluationDetail().getEvaluationPictures().size() - 1);
                    tvNum.setText(shaiDanDetailBean.getDatas().getEvaluationDetail().getEvaluationPictures().size() + "/" + shaiDanDetailBean.getDatas().getEvaluationDetail().getEvaluationPictures().size());
                }
            }

            @Override
            public void onRightRefreshing() {
                LogUtil.e("rrefreshLayout", "onRightRefreshing");
                LogUtil.e("rrefreshLayout", "onRightRefreshing" + shaiDanDetailBean.getDatas().getEvaluationDetail().getNextVoteId());
                if (shaiDanDetailBean.getDatas().getEvaluationDetail().getNextVoteId() == 0) {
                    refreshLayout.onRefreshComplete();
                } else if (!isNeighbour(shaiDanDetailBeanRight, shaiDanDetailBean.getDatas().getEvaluationDetail().getNextVoteId())) {
                    refreshLayout.onRefreshComplete();
                } else {
                    // Moving forwards keeps the first-picture position and "1/N" counter that
                    // setContent sets.
                    shaiDanDetailBean = shaiDanDetailBeanRight;
                    setContent();
                }
            }
        });
        loadingRefreshHeader = new LoadingRefreshHeader(this);
        loadingRefreshFooter = new LoadingRefreshFooter(this);
        // The footer is passed through the same setRefreshHeader call as the header, with 1
        // instead of 0.
        refreshLayout.setRefreshHeader(loadingRefreshHeader, 0);
        refreshLayout.setRefreshHeader(loadingRefreshFooter, 1);
    }

    /**
     * Nothing is loaded unless the intent extras contain a string "id"; without one the screen
     * keeps its empty views.
     */
    private void initIntent() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("id") != null) {
                ShaiDanId = getIntent().getExtras().getString("id");
                requetData(ShaiDanId);
            }
        }
    }

    private void requetData(String id) {
        Request request = NoHttp.createStringRequest(YUHttpUrls.URL_HUAXIAN_SHAIDAN_DETAIL, RequestMethod.POST);
        request.add("id", id);
        // What code 0 sends the response to the branch that parses it and calls setContent.
        YUCallServer.getRequestInstantce().add(this, 0, request, httpListener, false, false);
    }

    /**
     * Both neighbours are fetched from the same URL and differ only in what codes 2 and 3. Each
     * response fills its own field independently and may arrive in either order.
     */
    private void requetLeftAndRightData(String preId, String nextId) {
        if (!StringUtils.isBlank(preId)) {
            Request request = NoHttp.createStringRequest(YUHttpUrls.URL_HUAXIAN_SHAIDAN_DETAIL, RequestMethod.POST);
            request.add("id", preId);
            YUCallServer.getRequestInstantce().add(this, 2, request, httpListener, false, false);
        }
        if (!StringUtils.isBlank(nextId)) {
            Request request = NoHttp.createStringRequest(YUHttpUrls.URL_HUAXIAN_SHAIDAN_DETAIL, RequestMethod.POST);
            request.add("id", nextId);
            YUCallServer.getRequestInstantce().add(this, 3, request, httpListener, false, false);
        }
    }

    private void requetZanData() {
        Request request = NoHttp.createStringRequest(YUHttpUrls.URL_HUAXIAN_DIANZAN, RequestMethod.POST);
        // The like targets the record currently shown; the server's reply gives the new follow
        // state.
        request.add("voteId", shaiDanDetailBean.getDatas().getEvaluationDetail().getId());
        YUCallServer.getRequestInstantce().add(this, 1, request, httpListener, false, false);
    }

    /**
     * The switch sends each response by what code: 0 main record, 1 like, 2 previous, 3 next.
     * onFailed is empty, so a failed request leaves the screen and fields unchanged.
     */
    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {

            LogUtil.e(getLocalClassName(), response.get());
            switch (what) {
                case 0:
                    //获取数据
                    if (!StringUtils.isBlank(response.get())) {
                        shaiDanDetailBean = JSON.parseObject(response.get(), new TypeReference<ShaiDanDetailBean>() {
                        });
                        if (shaiDanDetailBean != null) {
                            // The record is rendered only when status is "0" and dataStatus is 0;
                            // other replies are ignored without a message.
                            if ("0".equals(shaiDanDetailBean.getStatus())) {
                                if (shaiDanDetailBean.getDataStatus() == 0) {
                                    setContent();
                                }
                            }
                        }
                    }
                    break;
                case 1:
                    //点赞
                    if (!StringUtils.isBlank(response.get())) {
                        ShaiDanZanBean shaiDanZanBean = JSON.parseObject(response.get(), new TypeReference<ShaiDanZanBean>() {
                        });
                        if (shaiDanZanBean != null) {
                            if ("0".equals(shaiDanZanBean.getStatus())) {
                                if (shaiDanZanBean.getDataStatus() == 0) {

                                    // The count is changed locally by one in the direction the
                                    // server reports instead of being fetched again; for example
                                    // "12" becomes "13" on a like and "11" on an unlike.
                                    if (shaiDanZanBean.getDatas().isIsFollow()) {
                                        shaiDanDetailBean.getDatas().getEvaluationDetail().setIsFollow(true);
                                        shaiDanDetailBean.getDatas().getEvaluationDetail().setFollows(Integer.parseInt(shaiDanDetailBean.getDatas().getEvaluationDetail().getFollows()) + 1 + "");
                                    } else {
                                        shaiDanDetailBean.getDatas().getEvaluationDetail().setIsFollow(false);
                                        shaiDanDetailBean.getDatas().getEvaluationDetail().setFollows(Integer.parseInt(shaiDanDetailBean.getDatas().getEvaluationDetail().getFollows()) - 1 + "");
                                    }
                                    setZan();
                                    // The sticky MessageEvent carries the record id as text;
                                    // onDestroy removes the latest sticky MessageEvent.
                                    MessageEvent messageEvent = new MessageEvent(shaiDanDetailBean.getDatas().getEvaluationDetail().getId() + "");
                                    EventBus.getDefault().postSticky(messageEvent);

                                } else if (shaiDanZanBean.getDataStatus() == 1016) {
                                    toLogin();
                                }
                            } else {
                                // When status is not "0", the server's errMsg is shown as a toast.
                                MyToastView.MakeMyToast(ShaiDanDetailActivity.this, 2, shaiDanZanBean.getErrMsg());
                            }
                        }
                    }
                    break;

                case 2:
                    if (!StringUtils.isBlank(response.get())) {
                        // The neighbour bean is stored without checking status or dataStatus;
                        // isNeighbour only checks that its id matches before a pull uses it.
                        shaiDanDetailBeanLeft = JSON.parseObject(response.get(), new TypeReference<ShaiDanDetailBean>() {
                        });
                    }
                    break;
                case 3:
                    if (!StringUtils.isBlank(response.get())) {
                        shaiDanDetailBeanRight = JSON.parseObject(response.get(), new TypeReference<ShaiDanDetailBean>() {
                        });
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
        }
    };


    private void initRV() {
        rv = findViewById(R.id.rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // A horizontal layout plus the PagerSnapHelper below makes each picture settle as one full
        // page.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(linearLayoutManager);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                // The snap target is 0-based, so it is shown as position + 1; for example target 2
                // of 5 pictures shows "3/5".
                int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                // Any exception while writing the counter is printed and not thrown, so the snap
                // position is still returned.
                try {
                    tvNum.setText(position + 1 + "/" + shaiDanDetailBean.getDatas().getEvaluationDetail().getEvaluationPictures().size());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return position;
            }
        };
        pagerSnapHelper.attachToRecyclerView(rv);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.rl_zan:
                //点赞
                if (!UserConfig.getInstantce().getIsLogin()) {
                    toLogin();
                } else {
                    requetZanData();
                }
                break;

        }
    }

    private void toLogin() {
        // The sticky "zanDetail" tag is posted before login opens; it is the same value Event
        // matches as the back url.
        EventBus.getDefault().postSticky(new MessageEvent("zanDetail"));
        Loginutils.toLogin(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Clearing the animation after super.finish() removes the exit transition as well.
        overridePendingTransition(0, 0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // getStickyEvent returns only the latest sticky MessageEvent, either the like id or the
        // "zanDetail" tag, so only that one is removed.
        MessageEvent event = EventBus.getDefault().getStickyEvent(MessageEvent.class);
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shaidan_detail;
    }

    @Override
    public void OnItemClick(int position) {
        // Tapping a picture toggles the top and bottom bars together; the bottom bar's visibility
        // decides whether both slide in or both slide out.
        if (rlBottom.getVisibility() == View.GONE) {
            rlTop.setVisibility(View.VISIBLE);
            rlTop.setAnimation(AnimationUtil.upInAnnimo());
            rlBottom.setVisibility(View.VISIBLE);
            rlBottom.setAnimation(AnimationUtil.bottomInAnnimo());
        } else {
            rlTop.setVisibility(View.GONE);
            rlTop.setAnimation(AnimationUtil.upOutAnimo());
            rlBottom.setVisibility(View.GONE);
            rlBottom.setAnimation(AnimationUtil.bottomOutAnimo());
        }

    }
}
