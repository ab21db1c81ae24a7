/*
 * Shows the delivery trace of one order and lets the user urge it. The order id arrives as the
 * "orderId" extra and triggers the detail request (id 1). A successful reply stores WuLiuBean in
 * the bean field and posts message 1, which makes setContent build the list adapter. The adapter's
 * urge button calls back into onUrgeClick, which either opens a remark dialog or sends the urge
 * request (id 0) directly. A successful urge reloads the detail, so the list is rebuilt.
 */
package com.raltenia.xhlpw.activity;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.adapter.GoodsWuliuAdapter;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.bean.UrgeBean;
import com.raltenia.xhlpw.bean.WuLiuBean;
import com.raltenia.xhlpw.dialog.UrgeRemarkDialog;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.BaseHandler;
import com.raltenia.xhlpw.utils.BeanUtils;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.views.MyToastView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * 物流进度
 *
 */

public class WuLiuActivity extends BaseActivity implements View.OnClickListener,GoodsWuliuAdapter.OnUrgeListener, UrgeRemarkDialog.OnSureClickListener{

    private RecyclerView wuliuRecycle;
    private ImageView back;
    private TextView title;
    private GoodsWuliuAdapter orderWuliuAdapter;
    /**
     * Reset to null before each detail parse, so a failed parse leaves it null and onUrgeClick
     * then does nothing. A reply that parses but fails the status checks still stays stored here.
     */
    private WuLiuBean bean = null;
    private String orderId;

    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e("urge",response.get());
            switch (what){
                case 0:
                    if(!StringUtils.isBlank(response.get())){
                        // This local variable shadows the field, so an urge reply never replaces
                        // the order data. Status "0" with data status "0" refreshes the detail and
                        // shows the server toast, with seconds turned into milliseconds (3 becomes
                        // 3000). Any other status shows the error toast, and status "0" with
                        // another data status shows nothing.
                        UrgeBean bean = JSON.parseObject(response.get(),new TypeReference<UrgeBean>(){});
                        if(bean != null){
                            if("0".equals(bean.getStatus())){
                                if("0".equals(bean.getDataStatus())){
                                    requestDetailData(orderId);
                                    MyToastView.MakeMyToast(WuLiuActivity.this,1,bean.getDatas().getToastMsg(),bean.getDatas().getToastSecond() * 1000);
                                }
                            }else{
                                MyToastView.MakeMyToast(WuLiuActivity.this,2,bean.getErrMsg());
                            }
                        }
                    }

                    break;
                case 1:
                    LogUtil.e("detail",response.get());
                    bean = null;
                    try{
                        bean = JSON.parseObject(response.get(),new TypeReference<WuLiuBean>(){});
                        if(bean != null){
                            if(BeanUtils.checkStatus(bean.getStatus())){
                                if(BeanUtils.checkDataStatus(bean.getDataStatus())){
                                    // The list is built in setContent through myHandler rather
                                    // than inside the listener.
                                    myHandler.sendEmptyMessage(1);
                                }else{
                                    MyToastView.MakeMyToast(WuLiuActivity.this,2,bean.getErrMsg());
                                }
                            }else{
                                MyToastView.MakeMyToast(WuLiuActivity.this,2,bean.getErrMsg());
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
            }
        }

        // Failures of either request are ignored: there is no toast and no retry.
        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    private MyHandler myHandler = new MyHandler();

    private class MyHandler extends BaseHandler{
        @Override
        public void handleMessage(Message msg, int type) {
            switch (msg.what){
                case 1:
                    setContent();
                    break;
            }
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_wuliu;
    }

    @Override
    protected void initView() {
        super.initView();
        back = (ImageView)this.findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        title = (TextView)this.findViewById(R.id.tv_title);
        title.setText("订单状态");

        initIntent();
        wuliuRecycle = (RecyclerView)this.findViewById(R.id.recycleWuliu);
        wuliuRecycle.setLayoutManager(new LinearLayoutManager(this));
        wuliuRecycle.setNestedScrollingEnabled(false);
        wuliuRecycle.setHasFixedSize(true);
        wuliuRecycle.getItemAnimator().setChangeDuration(300);
    }

    /**
     * Without an "orderId" extra no request is sent and the list stays empty. The id is also kept
     * for requestUrge.
     */
    private void initIntent(){
        if(getIntent() != null && getIntent().getExtras() != null){
            if(getIntent().getExtras().getString("orderId") != null){
                orderId = getIntent().getExtras().getString("orderId");
                requestDetailData(orderId);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                this.finish();
                break;

        }
    }


    /**
     * Sends the urge request with id 0. The remark is empty when no remark window was shown.
     */
    public void requestUrge(String mark){
        Request request = NoHttp.createStringRequest(YUHttpUrls.URL_WULIU_UREG, RequestMethod.POST);
        request.add("orderId",orderId);
        request.add("remark",mark);
        YUCallServer.getRequestInstantce().add(this,0,request,httpListener,false,true);
    }

    /**
     * The parameter is the order id, and isOldOrder is always sent as "0".
     */
    private void requestDetailData(String async){
        Request request = NoHttp.createStringRequest(YUHttpUrls.URL_POST_ORDER_WULIU, RequestMethod.POST);
        request.add("orderId",async);
        request.add("isOldOrder","0");
        YUCallServer.getRequestInstantce().add(this,1,request,httpListener,false,true);
    }

    /**
     * The server's popUrgeWindow flag decides the path. When set, UrgeRemarkDialog collects a
     * remark and returns it through onSureClick; otherwise the urge is sent at once with an empty
     * remark.
     */
    @Override
    public void onUrgeClick() {
        if(bean == null){
            return;
        }
        if(bean.getDatas().isPopUrgeWindow()){
            new UrgeRemarkDialog(this,this).show();
        }else{
            requestUrge("");
        }
    }

    /**
     * Builds a new adapter on every detail reply, so a refresh after an urge replaces the whole
     * list. It passes the traces, whether to show the urge button, and this activity as the urge
     * listener.
     */
    private void setContent(){
        orderWuliuAdapter = new GoodsWuliuAdapter(this,bean.getDatas().getOrderTraces(),bean.getDatas().isShowUrgeButton(),this);
        wuliuRecycle.setAdapter(orderWuliuAdapter);
    }

    @Override
    public void onSureClick(String mark) {
        requestUrge(mark);
    }
}
