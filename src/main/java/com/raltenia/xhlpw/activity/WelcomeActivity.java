/*
 * Shows a launch splash that asks the server for an opening ad for this screen size, counts down a
 * skip label and then closes itself. The ad reply goes through httpListener to parseContent, which
 * either closes at once or posts message 1 so that the handler calls displayOpeningAd, which shows
 * the image and starts a 100 ms Timer. Separately, a WHAT_START loop updates the label each second
 * and closes the screen after three ticks. The countdown, the timer, the skip label and a failed
 * request all end in startMainActivity. That method cancels the shared timer and finishes after
 * 500 ms, while tapping an ad with a link opens BaseWebActivity instead.
 */
package com.raltenia.xhlpw.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.base.BaseWebActivity;
import com.raltenia.xhlpw.bean.AdBean;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.ScreenSizeHelper;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.utils.TimeUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends BaseActivity implements View.OnClickListener {

    ImageView ivAd_2;
    private TextView tv_ad_skip_s;
    ImageView ivBg_2;
    private Timer timer;
    /**
     * Limit for the timer, counted in 100 ms ticks. displayOpeningAd replaces the initial 10 with
     * RUN_TIME_WITH_AD or RUN_TIME_NO_AD before it schedules the timer, and onAdClick drops it to
     * 1.
     */
    private int RUN_TIME = 10;

    protected boolean isEnableDelayFinish = true;
    private static final int RUN_TIME_NO_AD = 20;
    private static final int RUN_TIME_WITH_AD = 40;

    private int runTime = 0;
    /**
     * Handles the ad request, which has id 0. A reply of any length goes to parseContent, and a
     * failed request closes the splash without waiting for the countdown.
     */
    YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e("succeed",response.get());
            parseContent(response.get());
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            startMainActivity();
        }
    };
    private String adurl;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_welcome_new;
    }

    @Override
    protected void initView() {
        super.initView();
        getOpeningAdFromServer();
        this.ivAd_2 = (ImageView) this.findViewById(R.id.iv_ad_2);
        this.tv_ad_skip_s = (TextView) this.findViewById(R.id.tv_ad_skip_s);
        this.tv_ad_skip_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears any stored link and stops the ad timer before closing, so the timer
                // cannot trigger a second close.
                adurl ="";
                if (timer != null) {
                    timer.cancel();
                }
                startMainActivity();
            }
        });
        // The first WHAT_START arrives after 1 s and re-posts itself each second, so the splash
        // closes about 3 s after initView whether or not an ad timer is still running.
        mHandler.sendEmptyMessageDelayed(WHAT_START,1000);

        ivBg_2 = (ImageView)this.findViewById(R.id.iv_bg_2);
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }


    private void getOpeningAdFromServer() {
        Request request = NoHttp.createStringRequest(YUHttpUrls.URL_AD, RequestMethod.POST);
        int[] wh = ScreenSizeHelper.getSize(this);
        request.add("screen_size", wh[0] + "x" + wh[1]);
        YUCallServer.getRequestInstantce().add(this,0,request,httpListener,false,false);
    }

    /**
     * Null or empty content does nothing here, which leaves the WHAT_START countdown to close the
     * screen. The parsed ad is kept in openingAd for displayOpeningAd. It is shown only when show
     * is true and expire_date is present and converts to a time not earlier than
     * System.currentTimeMillis, and every other case closes the splash at once.
     */
    private void parseContent(String resultContent){
        AdBean openingAd;
        if(resultContent != null && resultContent.length()>0){
            this.openingAd = AdBean.getBean(resultContent);
            openingAd = this.openingAd;
            if(openingAd != null && openingAd.show){
                if(openingAd.expire_date != null){
                    if(Long.parseLong(TimeUtil.getTime(openingAd.expire_date,"yyyy-MM-dd hh:mm:ss")) < System.currentTimeMillis()){
                        startMainActivity();
                    }else{
                        tv_ad_skip_s.setVisibility(View.VISIBLE);
                        mHandler.sendEmptyMessage(1);
                    }
                }else{
                    startMainActivity();
                }
            }else{
                startMainActivity();
            }
        }


    }
    private final static int WHAT_START = 5;
    Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                tv_ad_skip_s.setVisibility(View.VISIBLE);
                displayOpeningAd(true);
            }

            if (msg.what == 1) {
                tv_ad_skip_s.setVisibility(View.VISIBLE);
                displayOpeningAd(false);
            }else if(msg.what == WHAT_START){
                // 启动倒计时，3秒后关闭
                if(!isFinishing()){
                    // As handlerCount goes 1, 2, 3, the label reads 2s跳过, 1s跳过, 0s跳过. The third
                    // tick closes the screen instead of re-posting, and once the activity is
                    // finishing nothing is re-posted.
                    handlerCount ++;
                    tv_ad_skip_s.setText((3 - handlerCount) + "s跳过");
                    if (handlerCount == 3) {
                        startMainActivity();
                    } else {
                        mHandler.sendEmptyMessageDelayed(WHAT_START,1000);
                    }
                }
            }
            return true;
        }
    };


    private void initBg(int type) {
        try {


            RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) this.ivBg_2.getLayoutParams();
            int[] wh = ScreenSizeHelper.getSize(this);
            llp.width = wh[0];
            // 高宽比
            llp.height = (int) (wh[0] * 220.f / 720.f);
            this.ivBg_2.setLayoutParams(llp);

        } catch (OutOfMemoryError e) {

        } catch (Exception e) {

        }
    }


    Handler mHandler = new Handler(callback);
    int handlerCount = 0;
    AdBean openingAd = null;

    /**
     * On the parseContent path the ad is already known to be showable, so the first branch runs.
     * That branch clears isEnableDelayFinish, starts the 40-tick timer, loads the image with Glide
     * and shows the background. A tap acts only when href is not blank, and
     * onClickstartMainActivity then leaves for the link.
     */
    private void displayOpeningAd(boolean nocache) {
        if (this.openingAd != null && this.openingAd.show) {
            this.isEnableDelayFinish = false;
            this.RUN_TIME = RUN_TIME_WITH_AD;
            scheduleStartMainActivity();
            try {
                Glide.with(this).load(openingAd.image)
                          .into(this.ivAd_2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.ivBg_2.setVisibility(View.VISIBLE);
            this.ivAd_2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!StringUtils.isBlank(WelcomeActivity.this.openingAd.href)) {
                        WelcomeActivity.this.adurl = openingAd.href;
                            WelcomeActivity.this.onAdClick(openingAd.href);
                            WelcomeActivity.this.onClickstartMainActivity();
                    }
                }
            });

        } else {
            this.RUN_TIME = RUN_TIME_NO_AD;
            scheduleStartMainActivity();
        }

    }
    /**
     * Cancels the timer so it cannot close the screen afterwards, then opens BaseWebActivity with
     * adurl as the "url" extra and finishes. It is reached from the ad click, after
     * displayOpeningAd has already created the timer.
     */
    private void onClickstartMainActivity() {
        timer.cancel();
        this.overridePendingTransition(0, 0);
        Intent intent = new Intent(this, BaseWebActivity.class);
        intent.putExtra("url", adurl);
        startActivity(intent);
        this.finish();
    }
    /**
     * Stores the link and lowers the limit to 1 tick, so a running timer would close at its next
     * tick. The ad click cancels the timer right after this call.
     */
    protected void onAdClick(String adUrl){
        adurl =adUrl ;
        RUN_TIME = 1;
    }
    /**
     * Despite its name it opens nothing: if not already finishing, it cancels the timer and posts
     * finish() 500 ms later. Calls made within those 500 ms each post another finish, because
     * isFinishing stays false until the first one runs.
     */
    protected void startMainActivity() {
        if(!this.isFinishing()){
            this.overridePendingTransition(0, 0);
            if (timer != null) {
                timer.cancel();
            }
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    finish();
                }
            }, 500);
        }

    }

    /**
     * Ticks every 100 ms starting at 0 ms and increments the shared runTime. With RUN_TIME 40, the
     * tick at 0 ms makes runTime 1, so the count passes 40 on the 41st tick at 4000 ms; with 20 it
     * closes at 2000 ms. Each call replaces the timer field, so only the newest timer can be
     * cancelled through it.
     */
    protected void scheduleStartMainActivity() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runTime++;
                if (runTime > RUN_TIME) {
                    cancel();
                    timer.cancel();
                    startMainActivity();
                }
            }

        }, 0, 100);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
