/*
 * Binds evaluation beans into the rows of a marquee through the marqueeview library's
 * CommonAdapter, inflating item_home_evaluate_marquee for each row and filling its text and round
 * avatar image.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.widget.TextView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.bean.HomeBean;
import com.raltenia.xhlpw.utils.GlideApp;
import com.raltenia.xhlpw.views.RoundImageView;
import com.xj.marqueeview.base.CommonAdapter;
import com.xj.marqueeview.base.ViewHolder;

import java.util.ArrayList;

public class HomeEvaluaterMarqueeAdapter extends CommonAdapter<HomeBean.HomeListBaseBean.ItemDetailsBean.EvaluationBean>
{
    public HomeEvaluaterMarqueeAdapter(Context mContext, ArrayList<HomeBean.HomeListBaseBean.ItemDetailsBean.EvaluationBean> data)
    {
        super(mContext, R.layout.item_home_evaluate_marquee, data);
    }

    @Override
    protected void convert(ViewHolder holder, HomeBean.HomeListBaseBean.ItemDetailsBean.EvaluationBean item, int position)
    {
        // A null item is skipped, so no text or image is set for that row.
        if (item != null)
        {
            ((TextView) holder.getView(R.id.tv_content)).setText(item.getContent());
            RoundImageView ivHead=(RoundImageView) holder.getView(R.id.iv_head);
            // Glide is keyed to the image view itself, so the load follows that view's lifecycle.
            GlideApp.with(ivHead).load(item.getAvator()).into(ivHead);
        }
    }
}
