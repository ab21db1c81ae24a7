/*
 * Renders review entries, each with a circular avatar, a user name, a horizontal star row, review
 * text, an address, a four-column grid of review photos and a time. Each bind builds fresh layout
 * managers and child adapters for the two nested RecyclerViews. The star adapter gets the entry's
 * score and the photo adapter gets the whole entry, so the nested lists always follow the row's
 * current bean. Data arrives through the constructor or through upData, which swaps the list and
 * refreshes every row.
 */
package com.raltenia.xhlpw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseViewHolder;
import com.raltenia.xhlpw.base.EvaluateListBean;
import com.raltenia.xhlpw.utils.GlideApp;
import com.raltenia.xhlpw.views.StarIndicator;

import java.util.List;

public class EvaluateListAdapter extends RecyclerView.Adapter<EvaluateListAdapter.ProductDetailHolder> implements View.OnClickListener {
    private Context context;
    private List<EvaluateListBean.DatasBean.PjListBean> mList;

    public EvaluateListAdapter(Context context, List<EvaluateListBean.DatasBean.PjListBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public EvaluateListAdapter.ProductDetailHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_list, viewGroup, false);
        view.setOnClickListener(this);
        return new EvaluateListAdapter.ProductDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(EvaluateListAdapter.ProductDetailHolder productDetailListHolder, int position) {

        // CircleCrop, applied as a bitmap transform, crops the head image to a circle before it is
        // shown.
        GlideApp.with(context).load(mList.get(position).getHeadImgUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(productDetailListHolder.ivHead);
        productDetailListHolder.tvName.setText(mList.get(position).getUserName());

        // The star row scrolls horizontally. Nested scrolling is turned off so drags move the
        // outer list rather than this inner one.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        productDetailListHolder.rvStar.setLayoutManager(manager);
        productDetailListHolder.rvStar.setHasFixedSize(true);
        productDetailListHolder.rvStar.setNestedScrollingEnabled(false);
        // The star adapter is rebuilt on each bind with the entry's score from getFen, so a
        // recycled row never shows the previous entry's stars.
        productDetailListHolder.rvStar.setAdapter(new DetailEvaluateStarAdapter(context,mList.get(position).getFen()));

        productDetailListHolder.tvDetail.setText(mList.get(position).getContent1());
        productDetailListHolder.tvAddress.setText(mList.get(position).getToAddress());
        // Photos are laid out four per row; for example, six photos fill one row of four and a
        // second row of two.
        productDetailListHolder.recyclerImg.setLayoutManager(new GridLayoutManager(context,4));
        productDetailListHolder.recyclerImg.setNestedScrollingEnabled(false);
        productDetailListHolder.recyclerImg.setHasFixedSize(true);
        // The photo adapter reads the image list from the bean itself and handles its own taps.
        productDetailListHolder.recyclerImg.setAdapter(new EvaluateListImgAdapter(context,mList.get(position)));
        productDetailListHolder.tvTime.setText(mList.get(position).getDatetime());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Row views are wired to this method, but it does nothing.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Replaces the list reference wholesale, with no check for an empty list.
     */
    public void upData(List<EvaluateListBean.DatasBean.PjListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public class ProductDetailHolder extends BaseViewHolder {
        private ImageView ivHead;
        private TextView tvName;
        private StarIndicator starIndicator;
        private TextView tvDetail;
        private RecyclerView recyclerImg;
        private TextView tvAddress;
        private TextView tvTime;
        private RecyclerView rvStar;

        public ProductDetailHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            starIndicator = itemView.findViewById(R.id.star);
            tvDetail = itemView.findViewById(R.id.tv_detail);
            recyclerImg = itemView.findViewById(R.id.recycler_img);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvTime = itemView.findViewById(R.id.tv_time);
            rvStar = itemView.findViewById(R.id.rv_star);
        }
    }

}
