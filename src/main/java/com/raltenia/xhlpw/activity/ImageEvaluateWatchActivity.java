/*
 * Shows the images of one review from the reviews list in the image pager, reusing
 * ImageWatchActivity with a different image source and start-position key.
 */
package com.raltenia.xhlpw.activity;

import com.raltenia.xhlpw.base.EvaluateListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The image pager for a review of the reviews list ("img_watch_", opened at "position_").
 */
public class ImageEvaluateWatchActivity extends ImageWatchActivity {

    /**
     * Collects the image URLs in the review's own order, so the "position_" index points into the
     * same order.
     */
    @Override
    protected List<String> imageUrls() {
        List<String> urls = new ArrayList<>();
        for (EvaluateListBean.DatasBean.PjListBean.ItemReviewImagesBean img
                : ((EvaluateListBean.DatasBean.PjListBean) getIntent().getSerializableExtra("img_watch_")).getItemReviewImages()) {
            urls.add(img.getImgUrl());
        }
        return urls;
    }

    /**
     * The key under which the caller passes the start page.
     */
    @Override
    protected String positionKey() {
        return "position_";
    }
}
