/*
 * Shows the first-launch guide: a two-page pager with a caption and two dots that swap size, gated
 * by a privacy terms dialog. onCreate sends a user who has already agreed straight to
 * MainActivity. Otherwise it shows the dialog, which key presses cannot close and which only
 * records consent. Pressing tv_in marks the app as opened and agreed and then opens MainActivity,
 * so later launches skip the guide. Both flags live in UserConfig, and FirstOpen is also written
 * through SPUtil.
 */
package com.raltenia.xhlpw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.UserConfig;
import com.raltenia.xhlpw.base.BaseFragment;
import com.raltenia.xhlpw.dialog.YinSiTiaoKuanDialog;
import com.raltenia.xhlpw.fragment.SplashOneFragment;
import com.raltenia.xhlpw.fragment.SplashTwoFragment;
import com.raltenia.xhlpw.utils.AnimationUtils;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.SPUtil;
import com.raltenia.xhlpw.utils.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次启动APP的引导界面
 */
public class YSTKAgreeActivity extends FragmentActivity implements YinSiTiaoKuanDialog.OnYSTKlistener,View.OnClickListener {
    private YinSiTiaoKuanDialog yinSiTiaoKuanDialog = null;
    /**
     * Written as false through SPUtil when the terms are accepted; this class never reads it back.
     */
    private String SP_KEY_FirstOpen = "FirstOpen";
    TextView tvContent;
    ImageView ivBlue;
    ImageView ivOrange;
    ViewPager viewpager;
    TextView tvIn;
    /**
     * Pager pages, filled once in initData.
     */
    private List<BaseFragment> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true,0.1f).keyboardMode(512).init();
        setContentView(R.layout.activity_ystk_agree);
        initLayout();
        initView();
        // Jumps to MainActivity after the first entry, unless initView already has. finish() does
        // not return, so the animation and pager setup below still run.
        if (!isFinishing() && UserConfig.getInstantce().getIsOpend()) {
            // This line is reached only when initView did not already leave, meaning the terms are
            // not yet agreed but the opened flag is set.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        // onPageSelected does not fire for the first page, so that page's enlarged dot and caption
        // fade-in are started here by hand.
        AnimaBig(ivBlue);
        AnimationUtils.showAndHiddenAnimation(tvContent, AnimationUtils.AnimationState.STATE_SHOW, 1000);
        initData();
    }

    private void initLayout() {
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        tvIn = (TextView) findViewById(R.id.tv_in);
        tvIn.setOnClickListener(this);

        ivBlue = (ImageView) findViewById(R.id.iv_blue);

        ivOrange = (ImageView) findViewById(R.id.iv_orange);

        tvContent = (TextView) findViewById(R.id.tv_content);

    }


    private void initData() {
        list.add(new SplashOneFragment());
        list.add(new SplashTwoFragment());

        viewpager.setPageTransformer(true, new ZoomOutPageTransformer());

        // Returns the same fragment instances from list, so the count is 2 and the positions are 0
        // and 1.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setPoint(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 已同意使用条款则进入主界面，否则弹出条款对话框
     */
    private void initView() {

        if (UserConfig.getInstantce().getAgreeYSTK()) {
            toMainActivity();
        } else {
            initYSTK();
        }
    }

    private void toMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        this.finish();
    }

    /**
     * Only positions 0 and 1 are handled. The selected page's dot grows to 1.5 times its size and
     * the other shrinks back. AnimaSmall always starts from 1.5, which matches because the two
     * pages alternate from the page 0 state set in onCreate.
     */
    private void setPoint(int selectePosition) {
        switch (selectePosition){
            case 0:
                AnimaBig(ivBlue);
                AnimaSmall(ivOrange);
                tvContent.setText("亲爱的\n自从有了你\n我的世界\n变成了五彩缤纷的");
                AnimationUtils.showAndHiddenAnimation(tvContent, AnimationUtils.AnimationState.STATE_SHOW, 1000);
                break;
            case 1:
                AnimaSmall(ivBlue);
                AnimaBig(ivOrange);
                tvContent.setText("在凛冽冬日\n你的爱就像一束阳光\n照进了我的心中！");
                AnimationUtils.showAndHiddenAnimation(tvContent, AnimationUtils.AnimationState.STATE_SHOW, 1000);

                break;
        }
    }
    /**
     * Scales from normal size to 1.5 times around the view centre over 500 ms. setFillAfter keeps
     * the enlarged size after the animation ends.
     */
    private void AnimaBig(ImageView imageView) {
        ScaleAnimation scaleAnima = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnima.setDuration(500);
        scaleAnima.setFillAfter(true);
        scaleAnima.setRepeatCount(0);
        imageView.startAnimation(scaleAnima);
    }

    /**
     * The reverse of AnimaBig, from 1.5 back to normal size, also kept after it ends.
     */
    private void AnimaSmall(ImageView imageView) {
        ScaleAnimation scaleAnima = new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnima.setDuration(500);
        scaleAnima.setFillAfter(true);
        scaleAnima.setRepeatCount(0);
        imageView.startAnimation(scaleAnima);
    }
    /**
     * Checks the agreement again before building the dialog. The key listener returns true for
     * every key, so Back cannot dismiss it.
     */
    private void initYSTK() {
        try {
            LogUtil.e("111111111","getShowPrivacyPolicy:"+UserConfig.getInstantce().getShowPrivacyPolicy());
            LogUtil.e("111111111","getAgreeYSTK:"+UserConfig.getInstantce().getAgreeYSTK());
            if (!UserConfig.getInstantce().getAgreeYSTK()) {
                yinSiTiaoKuanDialog = new YinSiTiaoKuanDialog(this, this);
                yinSiTiaoKuanDialog.show();
                yinSiTiaoKuanDialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records consent and closes the dialog but stays on the guide; the user still enters the app
     * through tv_in.
     */
    @Override
    public void onYSTKClick() {
        yinSiTiaoKuanDialog.dismiss();
        yinSiTiaoKuanDialog = null;
        SPUtil.put(this, SP_KEY_FirstOpen, false);
        UserConfig.getInstantce().setAgreeYSTK(true);
    }

    /**
     * Sets both flags before leaving, so the next onCreate goes straight to MainActivity through
     * initView.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_in) {
            UserConfig.getInstantce().setIsOpend(true);
            UserConfig.getInstantce().setAgreeYSTK(true);
            toMainActivity();
        }
    }
}
