/*
 * Shows a two-page intro pager that enlarges one of two indicator images and swaps a caption as
 * the page changes. If the intro was marked as opened before, initView starts WelcomeActivity
 * instead. Either exit button marks the intro as opened and opens MainActivity, which is what
 * sends later launches down the WelcomeActivity path.
 */
package com.raltenia.xhlpw.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.UserConfig;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.base.BaseFragment;
import com.raltenia.xhlpw.fragment.SplashOneFragment;
import com.raltenia.xhlpw.fragment.SplashTwoFragment;
import com.raltenia.xhlpw.utils.AnimationUtils;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */

public class SplashActivity extends BaseActivity {
    @BindView(R.id.iv_orange)
    ImageView ivOrange;
    @BindView(R.id.iv_blue)
    ImageView ivBlue;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_in)
    TextView tvIn;
    /**
     * Pages for the pager, filled in initData; the adapter reads each position and the count
     * straight from this list.
     */
    private List<BaseFragment> list = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        super.initView();
        LogUtil.e("IsOpend", UserConfig.getInstantce().getIsOpend() + "");
        // The redirect is started, but the rest of initView still runs, so the first indicator
        // animation and caption fade-in are set up either way.
        if (UserConfig.getInstantce().getIsOpend()) {
            startActivity(WelcomeActivity.class, true);
        }
        // Page 0 is shown first, so the blue indicator starts enlarged to match setPoint(0).
        AnimaBig(ivBlue);
        AnimationUtils.showAndHiddenAnimation(tvContent, AnimationUtils.AnimationState.STATE_SHOW, 1000);
    }

    @Override
    protected void initData() {
        super.initData();
        list.add(new SplashOneFragment());
        list.add(new SplashTwoFragment());
        // The zoom-out transform is applied to pages while they are swiped.
        viewpager.setPageTransformer(true, new ZoomOutPageTransformer());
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
                // Selection rather than scrolling drives the indicators, so each settled page
                // change runs setPoint once.
                setPoint(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Page 0 enlarges blue and shrinks orange, and page 1 does the reverse; each case also fades
     * in its own caption over 1000 ms, and any other position changes nothing.
     */
    private void setPoint(int index) {
        switch (index) {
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
            default:
                break;
        }
    }

    private void AnimaBig(ImageView iv) {
        // Scales from 1.0 to 1.5 about the image centre over 500 ms, and fillAfter keeps the
        // enlarged size after the animation ends.
        ScaleAnimation animation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);//设置动画持续时间
        animation.setFillAfter(true);
        animation.setRepeatCount(0);
        iv.startAnimation(animation);
    }

    private void AnimaSmall(ImageView iv) {
        // The reverse of AnimaBig, going from 1.5 back to 1.0; it starts at 1.5 so that it follows
        // an earlier AnimaBig on the same view without a jump.
        ScaleAnimation animation = new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);//设置动画持续时间
        animation.setFillAfter(true);
        animation.setRepeatCount(0);
        iv.startAnimation(animation);
    }

    @OnClick({R.id.tv_in, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_skip:
            case R.id.tv_in:
                // The flag is saved before leaving, so the next launch takes the WelcomeActivity
                // path in initView.
                UserConfig.getInstantce().setIsOpend(true);
                startActivity(MainActivity.class, true);
                break;
        }
    }
}
