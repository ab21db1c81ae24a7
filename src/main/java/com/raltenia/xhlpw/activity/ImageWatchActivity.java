/*
 * Full-screen image pager. initView gets the URL list once from imageUrls, builds one ImageView
 * per page, jumps to the start page read under positionKey, and keeps the "n/total" label in step
 * with the page. Subclasses override those two methods to page over other images.
 */
package com.raltenia.xhlpw.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.bean.ProductDetailJTBean;
import com.raltenia.xhlpw.utils.GlideApp;

import java.util.List;

/**
 * Full-screen pager over the images of one product comment ("img_watch"), opened at "position".
 * A tap on an image closes the screen.
 */
public class ImageWatchActivity extends BaseActivity {

    private List<String> urls;
    private TextView tvIndex;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_image_watch;
    }

    @Override
    protected void initView() {
        super.initView();
        // Read once, so getCount, instantiateItem and showIndex all work from the same list.
        urls = imageUrls();
        tvIndex = findViewById(R.id.tv_index);
        ViewPager vpImage = findViewById(R.id.vp_image);
        vpImage.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new view is built for each page and removed in destroyItem, so pages hold no
                // cached views.
                ImageView iv = new ImageView(ImageWatchActivity.this);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setOnClickListener(v -> finish());
                GlideApp.with(ImageWatchActivity.this).load(urls.get(position)).into(iv);
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return iv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        vpImage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // The start page defaults to 0 when the extra is missing; it is shown without animation.
        int start = getIntent().getIntExtra(positionKey(), 0);
        vpImage.setCurrentItem(start, false);
        // Called directly because no page change happens when the start is page 0.
        showIndex(start);
    }

    private void showIndex(int position) {
        // Pages count from 1; for example, position 2 of 5 images shows "3/5".
        tvIndex.setText((position + 1) + "/" + urls.size());
    }

    protected List<String> imageUrls() {
        return ((ProductDetailJTBean.DatasBean.CommentsBean.ItemCommentsBean) getIntent().getSerializableExtra("img_watch")).getCommentImgs();
    }

    protected String positionKey() {
        return "position";
    }
}
